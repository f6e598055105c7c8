/*
 * Renders a block of games in one of four layouts chosen by a module key, all built from one
 * GamesInfo holding previous, current and next games. ShowGames only dispatches to a layout. The
 * list and featured layouts pair one large outstanding match with up to three compact rows. The
 * card and mini carousel layouts merge the three groups into one horizontal row and scroll it
 * once, toward the current or next game. Click and ticket callbacks are handed down unchanged to
 * the item drawers.
 */
package ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesInfo
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.config.Config
import app.football.model.ButtonTarget
import app.matches.module.MatchesModuleKey
import kotlinx.coroutines.launch
import ui.calendar.GameTypeList
import ui.theme.spacings

@Composable
fun ShowGames(
    gamesVariant: MatchesModuleKey,
    gamesInfo: GamesInfo,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
    onStadiumClick: (String) -> Unit,
) {

    // Any key other than these four renders nothing.
    when (gamesVariant) {
        MatchesModuleKey.CARDS -> ShowTypeCard(
            gamesInfo = gamesInfo,
            config = config,
            onGameClick = onGameClick,
            onStadiumClick = onStadiumClick,
            onTicketButtonClicks = onTicketButtonClicks
        )

        // The mini carousel receives only the game click callback; stadium and ticket callbacks
        // are not passed on to it.
        MatchesModuleKey.MINI_CARROUSEL -> ShowTypeMiniCarrousel(
            gamesInfo = gamesInfo,
            onGameClick = onGameClick
        )

        MatchesModuleKey.LIST -> ShowTypeList(
            gamesInfo = gamesInfo,
            config = config,
            onGameClick = onGameClick,
            onStadiumClick = onStadiumClick,
            onTicketButtonClicks = onTicketButtonClicks
        )

        MatchesModuleKey.FEATURED -> {
            ShowTypeFeatured(
                gamesInfo = gamesInfo,
                config = config,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick,
                onTicketButtonClicks = onTicketButtonClicks
            )
        }

        else -> {}
    }
}

@Composable
fun ShowTypeList(
    gamesInfo: GamesInfo,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
) {
    // When both current and next are empty nothing is drawn. Previous games are never shown in
    // this layout.
    when {
        gamesInfo.current.isNotEmpty() -> {
            // Only the first current game is featured; any further current games are not shown,
            // and the rows below come from next.
            ShowOutstandingMatch(
                gamesItem = gamesInfo.current.first(),
                config = config,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick,
                onTicketButtonClicks = onTicketButtonClicks
            )
            Spacer(Modifier.height(spacings.size40))

            ShowListMatches(
                gamesInfo = gamesInfo.next,
                config = config,
                onGameClick = onGameClick,
                onTicketButtonClicks = onTicketButtonClicks
            )
        }

        gamesInfo.next.isNotEmpty() -> {
            ShowOutstandingMatch(
                gamesItem = gamesInfo.next.first(),
                config = config,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick,
                onTicketButtonClicks = onTicketButtonClicks
            )
            Spacer(Modifier.height(spacings.size40))

            // drop(1) keeps the featured game out of the rows. With next = [A, B, C, D, E], A is
            // featured and B, C and D are listed.
            ShowListMatches(
                gamesInfo = gamesInfo.next.drop(1),
                config = config,
                onGameClick = onGameClick,
                onTicketButtonClicks = onTicketButtonClicks
            )
        }
    }

}

// Shows at most the first three games.
@Composable
fun ShowListMatches(
    gamesInfo: List<GamesItem>,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
) {
    Column(modifier = Modifier.padding(horizontal = spacings.size40), verticalArrangement = Arrangement.Top) {
        // The loop walks the whole list but draws only indices 0 to 2. A spacer follows each drawn
        // row, including the last, and an empty list leaves an empty padded column.
        gamesInfo.forEachIndexed { index, game ->
            if (index < 3) {
                GameTypeList(
                    gamesItem = game,
                    config = config,
                    buttonActions = onTicketButtonClicks,
                    onGameClick = onGameClick
                )
                Spacer(Modifier.height(spacings.size40))
            }
        }
    }
}

@Composable
fun ShowOutstandingMatch(
    gamesItem: GamesItem,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
) {
    // The fixed 330 dp height applies to the drawer itself, while the horizontal padding comes
    // from the surrounding Box.
    val modifier =
        Modifier
            .fillMaxWidth()
            .height(330.dp)
    Box(modifier = Modifier.padding(horizontal = spacings.size40)) {
        // isLive is passed as true for every game drawn here, whether it came from current, next
        // or previous.
        GamesItemDrawer(
            gamesItem = gamesItem,
            isLive = true,
            modifier = modifier,
            config = config,
            buttons = onTicketButtonClicks,
            onGameClick = onGameClick,
            onStadiumClick = onStadiumClick
        )

    }


}

@Composable
fun ShowTypeCard(
    gamesInfo: GamesInfo,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
) {
    val coroutineScope = rememberCoroutineScope()
    val stateRow = rememberLazyListState()
    // Merges up to 4 next, 1 current and 4 previous games in that order, so there are at most 9
    // items. With 5 next, 2 current and 1 previous this gives 4 + 1 + 1 = 6 items, with the
    // current game at index 4.
    val games =
        gamesInfo.next.take(4).plus(gamesInfo.current.take(1).plus(gamesInfo.previous.take(4)))
    // A single game gets a full-width drawer with narrower padding instead of a scrolling row. An
    // empty merge still takes the LazyRow branch and shows no cards.
    if (games.size == 1) {
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(horizontal = spacings.size20)
        ) {
            GamesItemDrawer(
                gamesItem = games.first(),
                modifier = Modifier
                    .fillMaxWidth()
                    ,
                config = config,
                buttons = onTicketButtonClicks,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick
            )
        }
    } else {
        // stateRow is attached here so the effect below can scroll this row.
        LazyRow(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(spacings.size20),
            contentPadding = PaddingValues(horizontal = spacings.size40),
            state = stateRow
        ) {

            items(games) { game ->
                GameCardItem(
                    game = game,
                    config = config,
                    onTicketButtonClicks = onTicketButtonClicks,
                    onGameClick = onGameClick,
                    onStadiumClick = onStadiumClick
                )
            }
        }
    }

    // Scrolls to the last game matching the current (or else the next) game, or to the start when none matches.
    LaunchedEffect("scroll") {
        // The constant key means the effect runs once when ShowTypeCard enters composition and is
        // not rerun when gamesInfo changes. The scroll is launched in the remembered scope, which
        // is cancelled when this composable leaves composition.
        coroutineScope.launch {
            if (gamesInfo.current.isNotEmpty()) {
                var scrollToIndex = 0
                // Every match overwrites scrollToIndex, so a later duplicate id wins. The current
                // game normally sits at index next.take(4).size, for example 4 when there are four
                // or more next games.
                games.forEachIndexed { index, game ->
                    if (game.id == gamesInfo.current.first().id) {
                        scrollToIndex = index
                    }
                }

                stateRow.animateScrollToItem(scrollToIndex)
            } else if (gamesInfo.next.isNotEmpty()) {
                // With no current game, the first next game is normally at index 0, so this branch
                // scrolls to the start unless the same id appears again later. When both current
                // and next are empty, no scroll is requested.
                var scrollToIndex = 0
                games.forEachIndexed { index, game ->
                    if (game.id == gamesInfo.next.first().id) {
                        scrollToIndex = index
                    }
                }

                stateRow.animateScrollToItem(scrollToIndex)
            }
        }
    }
}

@Composable
fun ShowTypeFeatured(
    gamesInfo: GamesInfo,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
) {
    // Next games are never shown in this layout; the rows always come from previous.
    when {
        gamesInfo.current.isEmpty() -> {
            // With no current and no previous games, nothing is drawn.
            when {
                gamesInfo.previous.isNotEmpty() -> {
                    // The rows show the first three previous games while the featured match is the
                    // last one. With two previous games, the second appears both as a row and as
                    // the featured match.
                    ShowListMatches(
                        gamesInfo = gamesInfo.previous.toList(),
                        config = config,
                        onGameClick = onGameClick,
                        onTicketButtonClicks = onTicketButtonClicks
                    )

                    ShowOutstandingMatch(
                        gamesItem = gamesInfo.previous.last(),
                        config = config,
                        onGameClick = onGameClick,
                        onStadiumClick = onStadiumClick,
                        onTicketButtonClicks = onTicketButtonClicks
                    )
                }
            }
        }

        else -> {
            // With an empty previous list this adds only an empty padded column above the featured
            // current game.
            ShowListMatches(
                gamesInfo = gamesInfo.previous,
                config = config,
                onGameClick = onGameClick,
                onTicketButtonClicks = onTicketButtonClicks
            )

            ShowOutstandingMatch(
                gamesItem = gamesInfo.current.first(),
                config = config,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick,
                onTicketButtonClicks = onTicketButtonClicks
            )
        }

    }

}

@Composable
fun ShowTypeMiniCarrousel(
    gamesInfo: GamesInfo,
    onGameClick: (GamesItem) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val stateRow = rememberLazyListState()
    // This is the same merge as in the card layout: up to 4 next, 1 current and 4 previous games,
    // with next first.
    val games =
        gamesInfo.next.take(4).plus(gamesInfo.current.take(1).plus(gamesInfo.previous.take(4)))
    if (games.size == 1) {
        Row(
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(horizontal = spacings.size20)
        ) {
            // The lone mini item receives gamesInfo.total as its position and a fixed 84 dp
            // height.
            GamesMiniItemDrawer(
                position = gamesInfo.total,
                gamesItem = games.first(),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(84.dp),
                onGameClick = onGameClick)
        }
    } else {
        LazyRow(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(spacings.size20),
            contentPadding = PaddingValues(horizontal = spacings.size40),
            state = stateRow
        ) {

            // Each row item receives the whole gamesInfo along with its own game.
            items(games) { game ->
                GameRowItem(game, gamesInfo, onGameClick)
            }
        }
    }
    // Scrolls to the last game matching the current (or else the next) game, or to the start when none matches.
    LaunchedEffect("scroll") {
        // This is the same one-time scroll as in the card layout. It scans the merged list for the
        // last index whose id equals the first current game, or else the first next game.
        coroutineScope.launch {
            if (gamesInfo.current.isNotEmpty()) {
                var scrollToIndex = 0
                games.forEachIndexed { index, game ->
                    if (game.id == gamesInfo.current.first().id) {
                        scrollToIndex = index
                    }
                }

                stateRow.animateScrollToItem(scrollToIndex)
            } else if (gamesInfo.next.isNotEmpty()) {
                var scrollToIndex = 0
                games.forEachIndexed { index, game ->
                    if (game.id == gamesInfo.next.first().id) {
                        scrollToIndex = index
                    }
                }

                stateRow.animateScrollToItem(scrollToIndex)
            }
        }
    }
}

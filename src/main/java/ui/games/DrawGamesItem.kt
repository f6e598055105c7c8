package ui.games

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.matches.Ticketing
import app.config.Config
import app.football.model.ButtonTarget

/**
 * A game's card with its ticket buttons, in the form the ticketing list calls it: the width as a
 * modifier, the game tap and the stadium tap handed on as they are.
 */
@Composable
fun drawGamesItem(
    game: GamesItem,
    itemWidth: Modifier,
    ticketing: Ticketing?,
    styles: Config,
    actions: List<(TicketButton, ButtonTarget) -> Unit>,
    onEdit: (Any?) -> Any?,
    onRemove: (Any?) -> Any?,
) = GamesItemDrawer(
    gamesItem = game,
    modifier = itemWidth,
    ticketing = ticketing,
    config = styles,
    buttons = actions,
    onGameClick = { onEdit(it) },
    onStadiumClick = { onRemove(it) },
)

/*
 * Renders a rugby squad's players as a two-column grid grouped under position headings, optionally
 * split across category tabs. RugbyListPlayersDrawer picks the path: with categories it builds a
 * pager sized to the category count and hands off to ShowTabs, which pairs a tab row with a
 * horizontal pager. Without categories, ShowContent renders the first player list directly. Both
 * paths turn a player list into ordered buckets with groupByName and pass them to ShowTabContent,
 * which draws headers and player cells or falls back to an empty state. When squad is null, no
 * player content is drawn.
 */
package io.squad

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ProgressBarModule
import app.theme4.AppThemeOverrides
import app.tabs.CategorizedTabRow
import app.error.ui.drawEmptyView
import app.carousel.state.EmptyStateWidget
import app.carousel.state.MetadataCollection
import app.carousel.state.ModuleEmptyState
import app.carousel.state.Preset
import app.football.model.Category
import app.football.model.PlayersListCard
import app.rugby.RugbySquad
import app.rugby.position.Player2
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import theme.colors.tabs.MakerTabsColor
import ui.theme.spacings

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RugbyListPlayersDrawer(
    isLoading: Boolean,
    isEnabled: Boolean,
    categories: List<Category>,
    preset: Preset,
    pagerState: PagerState,
    squad: RugbySquad?,
    players: List<List<Player2>>?,
    playerVariant: PlayersListCard,
    metadataCollections: List<MetadataCollection>,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    // Only the first collection is used; its targetEntityId is also passed to ShowTabs as a
    // separate argument.
    val metadata = metadataCollections.firstOrNull()
    if (categories.isNotEmpty()) {
        // The page count is read through a lambda from categories, so the pager gets one page per
        // category.
        val newPagerState =
            rememberPagerState(pageCount = { categories.size })
        ShowTabs(
            categories,
            squad,
            players,
            playerVariant,
            preset,
            metadata?.targetEntityId,
            metadata,
            onPlayerClick,
            emptyState,
            onEmptyStateClick,
            newPagerState
        )
    } else {
        ShowContent(
            squad,
            players,
            preset,
            playerVariant,
            metadata,
            onPlayerClick,
            emptyState,
            onEmptyStateClick
        )
    }

    // The progress bar is emitted after the content, so it shows alongside the grid rather than
    // replacing it.
    if (isLoading) {
        ProgressBarModule()
    }
}

@Composable
fun ShowContent(
    squad: RugbySquad?,
    players: List<List<Player2>>?,
    preset: Preset,
    playerVariant: PlayersListCard,
    metadataCollection: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    squad?.let {
        // Only the first inner list is grouped here. A null players value gives a null map, which
        // ShowTabContent still draws as an empty grid.
        val map = if (players != null && players[0] != null) {
            groupByName(players[0])
        } else {
           null
        }
        ShowTabContent(map, playerVariant, onPlayerClick, emptyState, onEmptyStateClick)
    }
}

@Composable
fun ShowTabContent(
    map: Map<String, List<Player2>>?,
    playerVariant: PlayersListCard,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
) {
    // A missing map still shows the (empty) grid; only an empty map shows the empty state
    if (map == null || map.isNotEmpty()) {
        // Sets the column to the screen height in dp, so the lazy grid inside has a finite height
        // to measure against.
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier,
                contentPadding = PaddingValues(spacings.contentPadding),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(spacings.spacing),
                horizontalArrangement = Arrangement.spacedBy(spacings.spacing),
            ) {
                // Each bucket adds a full-width header, then its players two per row. For example,
                // a bucket with 3 players gives a header row, a row of two and a row of one.
                map?.forEach { (titleText, playersList) ->
                    // Item: Header text
                    item(span = FullRowSpanLambda.FULL_SPAN) {
                        // ItemTextLabel produces a function that is then invoked with this item
                        // scope; the player cells below use the same pattern.
                        ItemTextLabel(titleText)(this)
                    }
                    // Items: Next row with 2 players
                    items(
                        count = playersList.size,
                        span = { GridItemSpan(1) } // normal span (1 column)
                    ) { index ->
                        TabContentItems(playerVariant, playersList, onPlayerClick)(this, index)
                    }
                }
            }
        }
    } else {
        // For an empty map, the supplied empty-state widget is preferred, and the generic
        // no-results view is drawn only when none is given.
        emptyState?.let {
            EmptyStateWidget(
                it,
                onClick = onEmptyStateClick
            )
        } ?: run {
            drawEmptyView(stringResource(R.string.no_results_available));
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowTabs(
    list: List<Category>,
    squad: RugbySquad?,
    players: List<List<Player2>>?,
    playerVariant: PlayersListCard,
    preset: Preset,
    targetEntityId: String?,
    metadataCollection: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    newPagerState: PagerState
) {
    // This scope is remembered across recompositions and handed to TabsContent, so coroutines
    // launched from the tabs outlive a single composition.
    val scope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The theme's color overrides are applied to the tab row through MakerTabsColor.
        val appThemeOverrides: AppThemeOverrides = Theme.colorsOverrides
        MakerTabsColor(
            overrideColors = appThemeOverrides,
            content = {
                CategorizedTabRow(
                    pagerState = newPagerState,
                    content = {
                        TabsContent(
                            pagerState = newPagerState,
                            tabs = list,
                            scope = scope
                        )()
                    }
                )
            }
        )
        // The tab row and the pager share newPagerState, which keeps the selected tab and the
        // visible page in step.
        HorizontalPager(state = newPagerState, pageContent = { page ->
            squad?.let {
                // Each page builds all three maps on every composition and then picks one, so
                // players must hold at least three inner lists whenever squad is non-null.
                val map1 = if (players != null && players[0] != null) {
                    groupByName(players?.get(0) as List<Player2>)
                } else {
                    null
                }
                val map2 = if (players != null && players[1] != null) {
                    groupByName(players?.get(1) as List<Player2>)
                } else {
                    null
                }
                val map3 = if (players != null && players[2] != null) {
                    groupByName(players?.get(2) as List<Player2>)
                } else {
                    null
                }

                // Page 0 selects the first list, page 1 the second, and any other index the third.
                // For example, with four categories, pages 2 and 3 both show the third list.
                val map = if (page == Integer.parseInt("0"))
                    map1 else if (page == Integer.parseInt("1")) {
                    map2
                } else {
                    map3
                }
                ShowTabContent(map, playerVariant, onPlayerClick,emptyState,onEmptyStateClick)
            }
        })
    }
}

/**
 * Groups players by position text, falling back to role.name when that text is empty.
 * Buckets keep first-seen order. For example, positions A, B, A give {A: [p1, p3], B: [p2]}.
 */
fun groupByName(
    player: List<Player2>,
): LinkedHashMap<String, ArrayList<Player2>> {
    // insertion order; use TreeMap if you want sorted buckets
    val map = linkedMapOf<String, ArrayList<Player2>>()
    // The order of this loop decides bucket order: a key's bucket is placed where its first player
    // appears.
    player.forEach { player ->
        val pointsString: String = player.position?.toString().orEmpty()
        val pointsPositionString: String =
            if (pointsString.isEmpty()) player.role.name else pointsString
        // getOrPut creates the bucket the first time a key is seen and returns the existing list
        // afterwards.
        val value = map.getOrPut(pointsPositionString) { arrayListOf() }
        value.add(player)
        // Putting a value under a key that is already present leaves that key's place in the
        // LinkedHashMap's insertion order unchanged.
        map[pointsPositionString] = value
    }
    return map
}

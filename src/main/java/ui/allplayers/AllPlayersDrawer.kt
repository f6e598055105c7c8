/*
 * Draws a list of squad players, either as one grouped grid or as a tabbed pager split by player
 * role. AllPlayersDrawer picks the layout from the refreshing flag and the categories result, then
 * hands off to ShowContent or ShowTabs. Both load the squad through the view model and read it
 * back from squadStates under the key preset.combine(). They then partition the players by role
 * and group each partition with groupItemsByKey. ShowTabContent renders a grouped map as a
 * two-column grid with full-width group titles, or as an empty state.
 */
package ui.allplayers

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.carousel.cache.combine
import app.carousel.state.EmptyStateWidget
import app.carousel.state.MetadataCollection
import app.carousel.state.ModuleEmptyState
import app.carousel.state.Preset
import app.either.Either
import app.error.ui.ErrorView
import app.error.ui.drawEmptyView
import app.football.model.Category
import app.football.model.PlayersListCard
import app.football.players.Player2
import app.repositories.UiError
import app.tabs.CategorizedTabRow
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import theme.colors.tabs.MakerTabsColor
import ui.theme.Theme
import ui.theme.spacings

/**
 * Chooses between the single list and the tabbed pager, then optionally draws a progress bar after
 * whichever layout was composed.
 */
@Composable
fun AllPlayersDrawer(
    showProgress: Boolean,
    categories: Either<UiError, List<Category>?>,
    viewModel: AllPlayersViewModel,
    preset: Preset,
    pagerState: PagerState,
    playerVariant: PlayersListCard,
    metadataCollections: List<MetadataCollection>,
    onPlayerClick: (Player2) -> Unit,
    emptyStateWidget: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    val context = LocalContext.current
    // Only the first metadata collection is used; an empty list gives null, and both tabID and the
    // squad request then fall back to no target entity.
    val metaData = metadataCollections.firstOrNull()
    // The tabbed layout is only considered while refreshingState is true; otherwise the plain
    // grouped list is drawn regardless of categories.
    if (viewModel.refreshingState.value){
        // A Left result draws nothing here, so an error in loading categories leaves only the
        // optional progress bar.
        when (categories) {
            is Either.Left -> {}
            is Either.Right -> with(categories.value) {
                // A successful but null or empty category list falls back to the untabbed list
                // instead of an empty pager.
                if (categories.value.isNullOrEmpty()) {
                    ShowContent(
                        viewModel,
                        preset,
                        playerVariant,
                        metaData,
                        onPlayerClick,
                        emptyStateWidget,
                        onEmptyStateClick
                    )
                } else {
                    // Page count follows the category list size, for example three categories give
                    // pages 0 to 2, and ShowTabs maps any page past 2 to the last partition.
                    val pagerState = rememberPagerState(pageCount = { categories.value?.size ?: 0 })
                    val tabID = metaData?.targetEntityId
                    categories.value?.let {
                        ShowTabs(
                            it,
                            playerVariant,
                            viewModel,
                            preset,
                            tabID,
                            metaData,
                            onPlayerClick,
                            emptyStateWidget,
                            onEmptyStateClick,
                            newPagerState = pagerState
                        )
                    };
                }
            }
        }
    }else{
        // Composed whenever refreshingState is false, so the same player grid appears whether or
        // not categories are available.
        ShowContent(
            viewModel,
            preset,
            playerVariant,
            metaData,
            onPlayerClick,
            emptyStateWidget,
            onEmptyStateClick
        )
    }
    // Drawn after the content, so it is composed on top of it in the same parent.
    if (showProgress) {
        ProgressBarModule()
    }
}

/**
 * Requests the squad once on entry, then renders the first role partition, which holds all
 * players, from the cached squad state for this preset.
 */
@Composable
fun ShowContent(
    viewModel: AllPlayersViewModel,
    preset: Preset,
    playerVariant: PlayersListCard,
    metaData: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyStateWidget: ModuleEmptyState?,
    onEmptyStateClick: () -> Unit
) {
    // Keyed on Unit, so the request runs only when ShowContent enters composition, not when
    // metaData or preset later change.
    LaunchedEffect(Unit) {
        viewModel.getSquad(metaData, preset, metaData?.targetEntityId.orEmpty())
    }
    if (viewModel.isLoading()) {
        // The screen-height column with a high zIndex keeps the progress bar drawn above the grid
        // composed after it.
        Column(
            modifier = Modifier
                .height(LocalConfiguration.current.screenHeightDp.dp)
                .zIndex(1000f),
            verticalArrangement = Arrangement.Top
        ) { ProgressBarModule() }
    }
    // The lookup key comes from the preset, so a result stored under a different preset is not
    // shown; null or a null squad draws nothing.
    val data = viewModel.squadStates[preset.combine()]
    data?.squad?.let {
        when (it) {
            is Either.Left -> ErrorView(error = it.leftValue, onTryAgain = {
                viewModel.getSquad(metaData, preset, metaData?.targetEntityId.orEmpty())
            })

            is Either.Right -> it.value?.let { players ->
                val categorizedPlayerList = AllPlayersViewModel.partitionByRole(players)
                // First Tab = All players
                val groupItems =
                    categorizedPlayerList[0].groupItemsByKey()
                // Reuses the shared grid renderer, which also resets the loading flag when the
                // grouped map is empty.
                ShowTabContent(
                    viewModel,
                    groupItems,
                    playerVariant,
                    onPlayerClick,
                    emptyStateWidget,
                    onEmptyStateClick
                )
            }
        }
    }
}

/**
 * Renders a grouped player map, or an empty state when no groups exist.
 */
@Composable
private fun ShowTabContent(
    viewModel: AllPlayersViewModel,
    groupItems: Map<String, List<Player2>>,
    playerVariant: PlayersListCard,
    onPlayerClick: (Player2) -> Unit,
    emptyStateWidget: ModuleEmptyState?,
    onEmptyStateClick: () -> Unit
) {
    if (groupItems.isEmpty()) {
        if (viewModel.isLoading())
            // With nothing to show, the loading flag is cleared here so the overlay in the caller
            // disappears on the next composition.
            viewModel.loadingState.value = false

        if (emptyStateWidget != null) {
            EmptyStateWidget(
                emptyState = emptyStateWidget,
                onClick = onEmptyStateClick
            )
        } else {
            drawEmptyView(stringResource(R.string.no_results_available))
        }
    } else {
        // Bounding the height to the screen gives the lazy grid a finite height to measure within.
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // Fixed two columns; titles span the full row and players take one cell each.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(spacings.screenPadding),
                verticalArrangement = Arrangement.spacedBy(spacings.medium),
                horizontalArrangement = Arrangement.spacedBy(spacings.medium)
            ) {
                // Groups appear in the map's iteration order. For groupBy this is first-occurrence
                // order, so positions Forward, Goalkeeper, Forward give a Forward title with two
                // cells, then a Goalkeeper title with one.
                groupItems.forEach { (title, players) ->
                    // Title
                    item(span = {
                        GridItemSpan(maxLineSpan)
                    }) {
                        TabTitleItem(title)
                    }
                    // Content
                    items(players.size, span = { index ->
                        GridItemSpan(1) // single column
                    }) { index ->
                        PlayerItemsContent(viewModel, playerVariant, players, onPlayerClick, index)
                    }
                }
            }
        }
    }
}

/**
 * Shows a tab row and a pager over the same pager state, so swiping and tab selection stay in
 * step.
 */
@Composable
fun ShowTabs(
    list: List<Category>,
    playerVariant: PlayersListCard,
    viewModel: AllPlayersViewModel,
    preset: Preset,
    tabID: String?,
    metaData: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyStateWidget: ModuleEmptyState?,
    onEmptyStateClick: () -> Unit,
    newPagerState: PagerState
) {
    // Scope handed to the tab row content so tab taps can drive the pager from a coroutine.
    val scope = rememberCoroutineScope()
    Column {
        MakerTabsColor(Theme.colorsOverrides) {
            CategorizedTabRow(
                pagerState = newPagerState,
            ) { TabRowContent(list, newPagerState, scope, viewModel) }
        }

        // Content Pager
        HorizontalPager(
            state = newPagerState,
        ) { page ->
            LaunchedEffect(Unit) {
                // Runs once each time a page enters composition, because the effect is keyed on
                // Unit inside the page content.
                ApplyFilterCoroutine(viewModel, metaData, preset, tabID)()
            }
            if (viewModel.isLoading()) {
                Column(
                    modifier = Modifier
                        .height(LocalConfiguration.current.screenHeightDp.dp)
                        .zIndex(1000f),
                    verticalArrangement = Arrangement.Top
                ) { ProgressBarModule() }
            }
            // Every page reads the same squad entry; pages differ only in which role partition
            // they display.
            viewModel.squadStates[preset.combine()]?.squad?.let {
                when (it) {
                    is Either.Left -> ErrorView(error = it.leftValue, onTryAgain = {
                        ApplyFilterLambda(viewModel, metaData, preset, tabID)()
                    })

                    is Either.Right -> it.value?.let { players ->
                        val categorizedPlayerList = AllPlayersViewModel.partitionByRole(players)
                        // First Tab = All players
                        val allPlayers =
                            categorizedPlayerList[0].groupItemsByKey()
                        val goalKeep =
                            categorizedPlayerList[1].groupItemsByKey()
                        val other =
                            categorizedPlayerList[2].groupItemsByKey()

                        // Page 0 shows the all-players partition, page 1 the second partition, and
                        // page 2 or any higher page the third.
                        ShowTabContent(
                            viewModel,
                            when (page) {
                                0 -> allPlayers
                                1 -> goalKeep
                                2 -> other
                                else -> other
                            },
                            playerVariant,
                            onPlayerClick,
                            emptyStateWidget,
                            onEmptyStateClick
                        )
                    }
                }
            }
        }
    }
}

/**
 * Groups players by position name, falls back to the role name, and uses an empty key when both
 * are empty; each key becomes a title in the grid.
 */
private fun List<Player2>.groupItemsByKey(): Map<String, List<Player2>> {
    return this.groupBy {
        // Prefer position name, fallback to role name
        it.position.name.ifEmpty { it.role.name.ifEmpty { "" } }
    }
}

/*
 * Builds the all-players screen. On first composition it checks the page grids to decide whether
 * the squad-tabs category view applies, and if so asks the view model to load categories. The card
 * design is mapped once from the module config. The view model's loading flag and categories, a
 * pager state, the optional empty-state widget and the click callbacks are all passed unchanged to
 * AllPlayersDrawer.
 */
package ui.allplayers

import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.football.players.Player2
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.PageConfig
import app.http.ResponseParser
import kotlinx.coroutines.launch

@Composable
fun AllPlayersScreen(
    enabled: Boolean,
    module: Module,
    pageConfig: PageConfig,
    metadataCollections: List<MetadataCollection>,
    viewModel: AllPlayersViewModel = hiltViewModel(),
    onPlayerClick: (Player2) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    val screenState = rememberPagerState(pageCount = { 0 })
    val context = LocalContext.current
    val emptyState = module.state?.empty

    // Keyed on Unit, so the check and the category request run once when the screen enters
    // composition, not on every recomposition.
    LaunchedEffect(key1 = Unit) {

        val grids = pageConfig.grids

        // Categories are shown only when every grid has modules and one of them is the squad tabs variant
        viewModel.refreshingState.value = grids.isNotEmpty() &&
                grids.all { it.modules.isNotEmpty() } &&
                grids.flatMap { it.modules }.any {
                    it.variantKey == "football_squad_tabs"
                }

        if (viewModel.refreshingState.value) {
            // Launched in viewModelScope rather than the effect's own scope, so the category load
            // keeps running if the screen leaves composition before it finishes.
            viewModel.viewModelScope.launch {
                viewModel.getCategories(metadataCollections, context)
            }
        }
    }

    // Mapped once and remembered, so later changes to module.moduleConfig.listCardDesign are not shown.
    val playerListState = remember { mutableStateOf(ResponseParser.fromValue(module.moduleConfig.listCardDesign)) }

    AllPlayersDrawer(
        showProgress = viewModel.categoriesState.value.loading,
        categories = viewModel.categoriesState.value.categories,
        viewModel = viewModel,
        preset = module.preset,
        pagerState = screenState,
        playerVariant = playerListState.value,
        metadataCollections = metadataCollections,
        onPlayerClick = onPlayerClick,
        emptyStateWidget = emptyState,
        onEmptyStateClick = onEmptyStateClick
    )
}

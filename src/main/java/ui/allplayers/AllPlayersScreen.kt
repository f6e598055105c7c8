package ui.allplayers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.football.mapping.mapPlayers
import app.football.players.Player2
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.PageConfig
import kotlinx.coroutines.launch
import ui.state.rememberScreenState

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
    val screenState = rememberScreenState()
    val context = LocalContext.current
    val emptyState = module.moduleConfig?.empty

    // Keyed on Unit, so this runs once when the screen enters composition, not when pageConfig
    // changes.
    LaunchedEffect(key1 = Unit) {

        val grids = pageConfig.grids

        // Categories are shown only when every grid has modules and one of them is the squad tabs variant
        viewModel.categoriesState.value = grids.isNotEmpty() &&
                grids.all { it.modules.isNotEmpty() } &&
                grids.flatMap { it.modules }.any {
                    it.variant.key == "football_squad_tabs"
                }

        if (viewModel.categoriesState.value) {
            // Launched in viewModelScope, so getCategories keeps running if this effect leaves
            // composition.
            viewModel.viewModelScope.launch {
                viewModel.getCategories(metadataCollections, context)
            }
        }
    }

    // Mapped once and remembered, so later changes to module.squad.players are not shown.
    val playerListState = remember { mutableStateOf(mapPlayers(module.squad.players)) }

    AllPlayersDrawer(
        loading = viewModel.uiState.value.loading,
        categories = viewModel.uiState.value.categories,
        viewModel = viewModel,
        preset = module.preset,
        screenState = screenState,
        playerList = playerListState.value,
        metadataCollections = metadataCollections,
        onPlayerClick = onPlayerClick,
        emptyState = emptyState,
        onEmptyStateClick = onEmptyStateClick
    )
}

/*
 * Shows one module's squad carousel: it asks the view model once to load the squad for the
 * module's preset. It then passes the state stored under preset.combine() to MeltaViaDrawer,
 * together with the module's header, empty state and callbacks.
 */
package ui.meltavia

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.football.players.Player2
import app.mapper5.fromValue
import ui.state.ScreenState

@Composable
fun MeltaViaScreen(
    isDebugEnvironment: Boolean,
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    viewModel: MeltaViaViewModel = hiltViewModel(),
    onPlayerClick: (Player2) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    onEmptyStateClick: () -> Unit,
    gridConfig: GridConfig,
) {
    // This is remembered without keys, so the variant is fixed from the first module seen; a later
    // module with another card design keeps the old variant.
    val meltaViaVariant by remember {
        mutableStateOf(
            fromValue(module.moduleConfig.cardDesign),
        )
    }

    // Keyed on Unit, this load runs once each time the screen enters composition, and not again
    // when the preset changes.
    LaunchedEffect(Unit) {
        viewModel.getSquadInfo(
            module.preset,
        )
    }
    // This is null until the view model writes its first state, and reading the snapshot map makes
    // this screen recompose when the entry changes.
    val uiState = viewModel.uiStates[module.preset.combine()]

    MeltaViaDrawer(
        moduleHeaderModel = module.moduleHeaderModel,
        meltaViaVariant = meltaViaVariant,
        uiState = uiState,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onPlayerClick = onPlayerClick,
        onHeaderActionClick = onHeaderActionClick,
        emptyState = module.state?.empty,
        onEmptyStateClick = onEmptyStateClick,
        gridConfig = gridConfig,
    )
}

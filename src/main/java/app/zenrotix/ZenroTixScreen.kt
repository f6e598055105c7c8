/*
 * Shows one carousel module. On first composition it marks the module's preset as loading, fetches
 * that preset's competition edition through the view model's use case, and stores the result under
 * preset.combine(). Each recomposition reads that keyed state and hands it to ZenroTixDrawer along
 * with the header and click callbacks.
 */
package app.zenrotix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.zenrotix.ZenroTixViewModel.UiStateEditionCurrent
import kotlinx.coroutines.launch
import ui.state.ScreenState

@Composable
fun ZenroTixScreen(
    show: Boolean,
    gridConfig: GridConfig? = null,
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    viewModel: ZenroTixViewModel = hiltViewModel<ZenroTixViewModel>(),
    onHeaderActionClick: (PageTarget) -> Unit,
    onTeamClick: (String) -> Unit
) {
    // Keyed on Unit, so this runs when the composable enters composition, not on recompositions;
    // the fetch is launched in viewModelScope rather than the effect's scope.
    LaunchedEffect(Unit) {
        viewModel.editionStates.set(module.preset.combine(), UiStateEditionCurrent(loading = true))
        viewModel.viewModelScope.launch {
            val result = viewModel.getCompetitionEditionsCarouselUseCase(module.preset)
            viewModel.editionStates.set(module.preset.combine(), UiStateEditionCurrent(loading = false, zenroTixEditionCurrent = result))
        }
    }

    // This is null on the very first composition, before the effect has stored the loading entry.
    val state = viewModel.editionStates.get(module.preset.combine())

    ZenroTixDrawer.drawZenroTix(
        viewModel = viewModel,
        gridConfig = gridConfig,
        preset = module.preset,
        uiState = state,
        moduleHeaderModel = module.moduleHeaderModel,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderActionClick = onHeaderActionClick,
        onTeamClick = { teamId -> onTeamClick(teamId) }

    )
}

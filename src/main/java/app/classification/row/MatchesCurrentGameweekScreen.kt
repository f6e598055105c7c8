/*
 * Connects one module to the shared view model: it asks once for the module's preset and draws
 * whatever state the view model keeps under that preset's key.
 */
package app.classification.row

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.matches.GamesItem
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import ui.state.ScreenState

@Composable
fun MatchesCurrentGameweekScreen(
    module: Module,
    gridConfig: GridConfig? = null,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    viewModel: MatchesCurrentGameweekViewModel = hiltViewModel(),
    onHeaderActionClick: (target: PageTarget) -> Unit,
    onMatchClick: (match: GamesItem) -> Unit
) {
    // Keyed on Unit, this runs once while the screen stays in composition, so a later preset does
    // not trigger a reload.
    LaunchedEffect(key1 = Unit) {
        viewModel.getMatchesCurrentGamesweek(module.preset)
    }

    // uiStates is a snapshot map, so this read recomposes the screen whenever the view model
    // writes this key.
    MatchesCurrentGameweekDrawer(
        uiState = viewModel.uiStates[combine(module.preset)],
        gridConfig=gridConfig,
        moduleHeaderModel = module.moduleHeaderModel,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderActionClick = onHeaderActionClick,
        onMatchClick = onMatchClick
    )
}

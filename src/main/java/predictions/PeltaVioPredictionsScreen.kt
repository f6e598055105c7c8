/*
 * Connects the prediction drawer to GamePredictionViewModel: starts one fetch, reports errors,
 * decides whether See all shows, and overlays a loader.
 */
package predictions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.components.ProgressBarFullScreen
import ui.state.ScreenState

@Composable
fun predictionsScreen(
    viewModel: GamePredictionViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    gameId: String,
    onPredictionsClick: () -> Unit,
) {
    // Keyed on Unit, so the fetch runs once on entering composition, not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.getPredictions()
    }

    if (viewModel.getUiState().error != null) {
        isErrorOrEmptyModule(ScreenState.Ready)
    }

    val predictionsState = viewModel.getUiState()
    // This value becomes showSeeAll, so the button needs a non-empty auth token.
    val hasPredictions = viewModel.session.auth?.authToken?.isNotEmpty() == true

    drawPredictions(
        predictionsState,
        isErrorOrEmptyModule,
        gameId,
        hasPredictions,
        onPredictionsClick
    )

    // The loader is drawn after the list, so it sits on top of it.
    if (viewModel.getUiState().loading || viewModel.predictState.value.loading) {
        ProgressBarFullScreen()
    }
}

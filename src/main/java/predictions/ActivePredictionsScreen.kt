package predictions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import ui.state.ScreenState

/**
 * Active predictions home root screen.
 * Retrieves active prediction rounds and shows them in the active predictions drawer.
 *
 * @param viewModel  The ViewModel responsible for managing data for this screen.
 * @param isErrorOrEmptyModule A function reference to handle error or empty cases.
 * @param onPredictionClick A function reference invoked when a prediction is clicked.
 */

@Composable
fun ActivePredictionsScreen(
    viewModel: PredictionsViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onPredictionClick: () -> Unit
) {
    // Keyed on Unit, so predictions are fetched once when the screen enters composition, not on
    // every recomposition.
    LaunchedEffect(key1 = Unit) {
        viewModel.getPredictions()
    }
    // Reading homeUiState.value here makes the drawer recompose whenever loading or results
    // change.
    ActivePredictionsDrawer(viewModel.homeUiState.value,
        isErrorOrEmptyModule,
        onPredictionClick)
}

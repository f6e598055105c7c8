/*
 * Asks the view model once for the user's predictions, then hands the view model and the
 * navigation callbacks to Content for rendering.
 */
package predictions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun PreviousUserPredictionsScreen(
	viewModel: PredictionsViewModel = hiltViewModel(),
	onLoginClick: () -> Unit,
	onRegisterClick: () -> Unit,
	onBackPress: () -> Unit,
	onArrowClick: () -> Unit,
) {
	LaunchedEffect(Unit) {
		// Keyed on Unit, the effect runs once each time this enters composition. The fetch is
		// launched in viewModelScope, so it follows the view model's lifetime and is not cancelled
		// when this composable leaves.
		viewModel.viewModelScope.launch {
			viewModel.getUserPredictions()
		}
	}
	Content(
		predictionsViewModel = viewModel,
		onBack = onBackPress,
		onLoginClick = onLoginClick,
		onRegisterClick = onRegisterClick,
		onArrowClick = onArrowClick,
	)
}

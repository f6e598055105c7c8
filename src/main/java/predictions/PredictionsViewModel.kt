/*
 * Loads prediction rounds through injected use cases and publishes them as Compose state:
 * homeUiState for the active rounds, userUiState for the user's own. Each load launches in
 * viewModelScope, sets a loading state, then stores the use case's Either result.
 */
package predictions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.predictions.GetActivePredictionsHomeUseCase
import app.predictions.GetUserPredictionsUseCase
import app.reactions.usecase.GetUserTypeUseCase
import app.repositories.UiError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import prediction.model.PredictionsList

/**
 * Predictions view model.
 * Retrieves the active prediction rounds for the home drawer
 * and the user's own prediction rounds.
 */

@HiltViewModel
class PredictionsViewModel @Inject constructor(
    val session: AppSession,
    private val getActivePredictionsHomeUseCase: GetActivePredictionsHomeUseCase,
    private val getUserPredictionsUseCase: GetUserPredictionsUseCase,
    private val getUserType: GetUserTypeUseCase
) : ViewModel() {

    /**
     * Defaults to not loading with Right(null), so nothing shows as an error before a load runs.
     */
    data class UiState(
        val loading: Boolean = false,
        val predictions: Either<UiError, PredictionsList?> = Either.Right(null)
    )

    val homeUiState = mutableStateOf(UiState())
    val userUiState = mutableStateOf(UiState())
    val isGuestUser = mutableStateOf(false)

    fun getPredictions() {
        viewModelScope.launch {
            // Rebuilding the state also clears the previous result, e.g. an earlier Left error
            // becomes Right(null) while loading.
            homeUiState.value = UiState(loading = true)
            val predictions = getActivePredictionsHomeUseCase()
            homeUiState.value = UiState(loading = false, predictions = predictions)
        }
    }

    fun getUserPredictions() {
        viewModelScope.launch {
            val isGuestUser = getUserType.invoke()
            // Only these two user type strings mark a guest; any other value sets false.
            this@PredictionsViewModel.isGuestUser.value = (
                isGuestUser == "guest_uuid_type" || isGuestUser == "guest_maker_id_type"
                )
            // Loading is flagged only after getUserType returns.
            userUiState.value = UiState(loading = true)
            val predictions = getUserPredictionsUseCase()
            userUiState.value = UiState(loading = false, predictions = predictions)
        }
    }
}

/*
 * Loads one prediction through the use case and exposes the outcome as Compose state, which the
 * legal bases screen reads.
 */
package predictions

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.predictions.GetPredictionByIdUseCase
import app.repositories.UiError
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import prediction.model.Prediction

@HiltViewModel class LegalBasesViewModel @Inject constructor(
    session: AppSession,
    val getPredictionByIdUseCase: GetPredictionByIdUseCase
) : ViewModel() {

    data class UiPredictState(
        val loading: Boolean = false,
        val prediction: Either<UiError, Prediction?>? = null,
    )
    val uiState = mutableStateOf(UiPredictState())

    /**
     * Each call first replaces the state with a loading-only value, which clears any earlier
     * result. It then replaces it again with the use case result, which also sets loading back to
     * false.
     */
    fun getPredictionById(predictionId: String) = viewModelScope.launch {
        uiState.value = UiPredictState(loading = true)
        uiState.value = UiPredictState(
            prediction = getPredictionByIdUseCase.invoke(predictionId = predictionId)
        )
    }
}

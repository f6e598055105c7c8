/*
 * Drives the same screen state as the Druid variant but with the DSP policy use case. Init fetches
 * the policy for the current language, and the retry method fetches it again. Both publish loading
 * first and then the Either result into uiState.
 */
package consent

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dsp.GetPrivacyPolicyDspUseCase
import app.dsp.PutGuestUserUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.model.PrivacyPolicy
import app.repositories.UiError
import kotlinx.coroutines.launch

class PrivacyPolicyDspViewModel(
    val session: AppSession,
    val getPrivacyPolicyDspUseCase: GetPrivacyPolicyDspUseCase,
    val putGuestUserUseDspCase: PutGuestUserUseCase,
    val language: Language
) : ViewModel() {
    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Either<UiError, PrivacyPolicy?> = Either.Right(null)
    )

    val uiState = mutableStateOf(UiState())

    init {
        viewModelScope.launch {
            uiState.value = UiState(loading = true)

            val privacyPolicy = getPrivacyPolicyDspUseCase(language.isoCode.toString())

            // A single copy both clears loading and stores the result, so observers see them
            // change together.
            uiState.value = uiState.value.copy(
                loading = false,
                privacyPolicy = privacyPolicy
            )
        }
    }

    /** Loads the policy again (the error view's retry). */
    suspend fun getPrivacyPolicyDspCoroutine() {
        // Retry starts from a fresh state, dropping any earlier error until the new result
        // replaces it.
        uiState.value = UiState(loading = true)
        uiState.value = UiState(privacyPolicy = getPrivacyPolicyDspUseCase(language.isoCode.toString()))
    }
}

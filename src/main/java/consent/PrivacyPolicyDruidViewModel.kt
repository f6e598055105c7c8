/*
 * Holds the privacy-policy screen state. On creation it fetches the policy for the current
 * language and exposes loading and the Either result through uiState, which Compose observes. The
 * retry method repeats that fetch. Acceptance goes through PutGuestUserCoroutine, which passes the
 * two consent lists to the guest-user use case.
 */
package consent

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.druid.GetPrivacyPolicyDruidUseCase
import app.auth.druid.PutGuestUserUseDruidCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.model.PrivacyPolicy
import app.repositories.UiError
import kotlinx.coroutines.launch

class PrivacyPolicyDruidViewModel(
    val session: AppSession,
    val getPrivacyPolicyDruidUseCase: GetPrivacyPolicyDruidUseCase,
    val putGuestUserUseDruidCase: PutGuestUserUseDruidCase,
    val language: Language
) : ViewModel() {
    /**
     * Left holds a load error; Right(null) is the starting value before any policy has arrived.
     */
    data class UiState(
        val loading: Boolean = false,
        val privacyPolicy: Either<UiError, PrivacyPolicy?> = Either.Right(null)
    )

    val uiState = mutableStateOf(UiState())

    init {
        viewModelScope.launch {
            uiState.value = UiState(loading = true)

            // The use case takes the language as the string form of its isoCode.
            val privacyPolicy = getPrivacyPolicyDruidUseCase(language.isoCode.toString())

            // Clearing loading and setting the result in one write means observers never see a
            // result while loading is still true.
            uiState.value = uiState.value.copy(
                loading = false,
                privacyPolicy = privacyPolicy
            )
        }
    }

    /** Loads the policy again (the error view's retry). */
    suspend fun getPrivacyPolicyDruidCoroutine() {
        // The second write builds a fresh UiState, so loading falls back to its default false.
        uiState.value = UiState(loading = true)
        uiState.value = UiState(privacyPolicy = getPrivacyPolicyDruidUseCase(language.isoCode.toString()))
    }

    /** Puts the guest with the choices and the policy version its fetch stored (acceptance). */
    suspend fun putGuestUserCoroutine(acceptedConsents: List<String>, rejectedConsents: List<String>) =
        PutGuestUserCoroutine(this, acceptedConsents, rejectedConsents)()
}

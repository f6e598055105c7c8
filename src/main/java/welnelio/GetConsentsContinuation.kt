/*
 * Fetches consents for the current language and keeps a non-empty result, then loads prospect or
 * guest consents depending on whether a guest token exists.
 */
package welnelio

import androidx.lifecycle.viewModelScope
import app.either.Either
import kotlinx.coroutines.launch

suspend fun WelneLioViewModel.getConsents() {
    uiState.value = WelneLioViewModel.UiState(loading = true)
    when (val result = welneLioUseCase(language.code, hasGuestToken())) {
        is Either.Left -> {}

        is Either.Right -> {
            if (result.value.isNotEmpty()) {
                hasSessionState.value = true
                consents = result.value
                when (hasGuestToken()) {
                    // Launched without being awaited, so the loading flag below clears before
                    // prospect consents arrive.
                    true -> viewModelScope.launch { getProspectsConsents() }

                    else -> loadGuestConsents()
                }
            }
        }
    }
    uiState.value = WelneLioViewModel.UiState(loading = false)
}

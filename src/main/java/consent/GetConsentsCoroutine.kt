/*
 * Fetches consents for the current language and user kind, keeping consentsState loading until the
 * call returns. A non-empty result is stored and sets termsAccepted. It then starts a follow-up
 * fetch: FanMe consents for named users, or guest consents for others with a guest UUID.
 */
package consent

import androidx.lifecycle.viewModelScope
import app.either.Either
import kotlinx.coroutines.launch


suspend fun ConsentsViewModel.getConsents() {
    consentsState.value = ConsentsViewModel.ConsentsState(loading = true)
    when (val result = consentsUseCase.getConsents(language.code, hasUserName())) {
        is Either.Left -> {
            result.value
        }
        is Either.Right -> {
            // An empty list, like a Left result, stores nothing and starts no follow-up fetch.
            if (result.value.isNotEmpty()) {
                termsAccepted.value = true
                consentItems = result.value
                if (hasUserName() != null && hasUserName() == true) {
                    // Service for validate FanMe consent state
                    if (hasUserName() == true) {
                        // launch returns at once, so loading is cleared below before this fetch
                        // finishes.
                        viewModelScope.launch {
                            getFanMeConsents()
                        }
                    }
                } else if (hasUserName() == null || hasUserName() == false) {
                    // Service for validate Guest user consent state
                    val guestUserUuid = guestUserUuidFetch()
                    if (!guestUserUuid.isNullOrEmpty()) {
                        viewModelScope.launch {
                            getGuestConsents()
                        }
                    }
                }
            }
        }
    }
    consentsState.value = ConsentsViewModel.ConsentsState(loading = false)
}

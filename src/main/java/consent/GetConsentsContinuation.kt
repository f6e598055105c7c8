/*
 * Loads consents for the language subscription key and login state, with uiStateConsents showing
 * loading for the whole request. A non-empty Right result is stored on the view model and passed
 * to submitConsents. On a Left or an empty list, only the final loading flag changes.
 */
package consent

import app.either.Either

private suspend fun ConsentsAllDruidViewModel.getConsents() {
    uiStateConsents.value = ConsentsAllDruidViewModel.UiStateConsents(loading = true)
    val genericSubscriptionKey = language.genericSubscriptionKey
    val isLoggedIn = isLoggedIn()
    consentsUseCase.getConsents(
        genericSubscription = genericSubscriptionKey,
        isLoggedIn = isLoggedIn,
    ).let { result ->
        when (result) {
            is Either.Right -> {
                result.value
                    .let { consentListValue ->
                        if (consentListValue.isNotEmpty()) {
                            loading.value = true
                            this.consents = consentListValue
                            submitConsents()
                        }
                    }
            }

            is Either.Left -> {}
        }
    }
    uiStateConsents.value = ConsentsAllDruidViewModel.UiStateConsents(loading = false)
}

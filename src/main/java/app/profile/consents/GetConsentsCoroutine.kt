/*
 * Loads the consent list for the current language and session. A non-empty list is stored on the
 * view model, and then fan or guest consents are loaded. uiState is set to loading before the call
 * and back to not loading afterward, whatever the result.
 */
package app.profile.consents

import app.either.Either

internal class GetConsentsCoroutine(private val viewModel: ConsentsDspViewModel) {
    suspend fun run() {
        viewModel.uiState.value = ConsentsDspViewModel.UiState(loading = true)
        val result = viewModel.getConsentsDspUseCase(
            userId = viewModel.language.code,
            isFan = viewModel.hasSession()
        )

        when (result) {
            is Either.Left -> {
                result.value
            }

            is Either.Right -> {
                val data = result.value
                if (data.isNotEmpty()) {
                    viewModel.isSubmitting.value = true
                    viewModel.consents = data
                    // hasSession can be null, so a null or false session both take the guest path.
                    if (viewModel.hasSession() != null && viewModel.hasSession() == true) {
                        viewModel.loadFanMeConsents()
                    } else {
                        viewModel.loadGuestConsents()
                    }
                }
            }
        }
        viewModel.uiState.value = ConsentsDspViewModel.UiState(loading = false)
    }
}

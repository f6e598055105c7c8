/*
 * Signs the user out with a service token, then, whatever the result, turns loading off and calls
 * clearCredentials, which at once turns loading back on until its logout ends.
 */
package app.dranolin.webview

import app.either.Either
import app.dranolin.webview.DranoLinWebViewViewModel.UiLoadingState

suspend fun singleSignOutCoroutine(
    viewModel: DranoLinWebViewViewModel,
    userId: String,
    serviceToken: String
) {
    return when (val result =
        viewModel.singleSignOutUserDranoLinUseCase.singleSignOutUser(userId, serviceToken)) {
        is Either.Right -> {
            viewModel.setUiLoadingState(UiLoadingState(loading = false))
            viewModel.clearCredentials()
        }
        is Either.Left -> {
            viewModel.setUiLoadingState(UiLoadingState(loading = false))
            viewModel.clearCredentials()
        }
    }
}

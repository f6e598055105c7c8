/*
 * Fetches the DranoLin user for an id and service token and, on any failure other than being
 * offline, raises the view model's showError flag; success changes no state.
 */
package app.dranolin.webview

import app.either.Either
import app.repositories.UiError
import app.user.UserDranoLin

suspend fun getUserCoroutine(
    viewModel: DranoLinWebViewViewModel,
    userId: String,
    serviceToken: String
) {
    when (val result =
        viewModel.userDranoLinUseCase.getUser(userId, serviceToken)) {
        is Either.Right<UserDranoLin> -> {
        }
        is Either.Left<UiError> -> {
            if (result.value !is UiError.OfflineError) {
                viewModel.showError.value = true
            }
        }
    }
}

/*
 * Runs the view model's logout use case and publishes its Either result to uiState as a new
 * clear-credentials state.
 */
package app.login.unidy

import app.either.Either
import app.repositories.UiError

public suspend fun clearSession(
    viewModel: ProfileScreenUnidyViewModel
) {

    val clearCredentials: Either<UiError, Unit> =
        viewModel.logoutUseCase.logout()

    viewModel.uiState.value = ProfileScreenUnidyViewModel.UiClearCredentialsState(
        clearCredentials = clearCredentials
    )
}

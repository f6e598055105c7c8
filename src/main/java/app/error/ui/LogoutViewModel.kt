/*
 * Holds observable Compose state for clearing credentials, starting as the success value
 * Right(Unit), which readers see until something replaces it.
 */
package app.error.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.domain.usecases.LogoutUseCase
import app.either.Either
import app.repositories.UiError

class LogoutViewModel(
    logoutUseCase: LogoutUseCase
) : ViewModel() {
    val state = mutableStateOf(UiClearCredentialsState())


    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit> = Either.Right(Unit)
    )
}

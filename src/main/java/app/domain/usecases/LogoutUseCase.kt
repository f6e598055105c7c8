/*
 * Clears stored credentials via the profile repository and returns Right Unit, or a Left UiError
 * after reporting any exception, without logging its message.
 */
package app.domain.usecases

import app.either.Either
import app.logging.AppLogger
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.toUiError

class LogoutUseCase(
    val sessionRepository: ProfileRepository
) {
    suspend fun logout(): Either<UiError, Unit> = try {
        sessionRepository.clearCredentials()
        Either.Right(Unit)
    } catch (error: Throwable) {
        AppLogger.ReporterInstance.d(error)
        Either.Left(error.toUiError())
    }
}

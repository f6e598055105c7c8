/*
 * Deletes a Fan Me user through the profile repository and reports Unit on success or the caught
 * error as a UiError. Failure messages are forwarded to logMessage, and the result is returned
 * unchanged.
 */
package app.auth.druid

import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Deletes the Fan Me user identified by fanMeUserId.
 */
class DeleteFanMeUserDruidUseCase(private val druidService: ProfileRepository) {
    /**
     * Not declared operator, so callers must write invoke(...) explicitly instead of calling the
     * instance like a function.
     */
    suspend fun invoke(fanMeUserId: String): Either<UiError, Unit> =
        try {
            druidService.deleteFanMe(fanMeUserId)
            Either.Right(Unit)
        } catch (err: Throwable) {
            AppLogger.d(err)
            Either.Left(err.toUiError())
        }.also { result ->
            // Logs the error message on failure
            consume(
                result.fold(
                    ifRight = { it },
                    ifLeft = {
                        logMessage(messageOf(it))
                        Unit
                    }
                )
            )
        }
}

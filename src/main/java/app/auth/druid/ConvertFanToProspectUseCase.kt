/*
 * Asks the profile repository to turn a fan into a prospect and wraps the outcome in Either, with
 * the new id on Right and a UiError on Left. Failures are logged, and their message is forwarded
 * through logMessage before the unchanged result is returned.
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
 * Converts a fan into a prospect and returns the resulting id.
 */
class ConvertFanToProspectUseCase(
    private val druidService: ProfileRepository
) {
    suspend operator fun invoke(fanId: String, prospectUserId: String): Either<UiError, String> =
        try {
            val fanme = druidService.convertFanToProspect(fanId, prospectUserId)
            // A null id still counts as success and yields an empty string.
            Either.Right(fanme.id ?: "")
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

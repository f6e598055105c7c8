/*
 * Deletes the fan user for userId through the holder's repository and returns an Either. Success
 * gives Right(Unit); any Throwable is reported to AppLogger and becomes a Left holding the UiError
 * from ErrorMapperDspCode, whose message is also logged.
 */
package auth.unidy.fanme

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspCode

internal class DeleteFanMeUnidyUserContinuation(
    private val holder: DeleteFanMeUnidyUserHolder,
    private val userId: String
) {

    suspend operator fun invoke(): Either<UiError, Unit> {
        val result: Either<UiError, Unit> = try {
            // Any exception from deleteFanMe, whatever its type, ends in the catch below.
            holder.repository.deleteFanMe(userId)
            Either.Right(Unit)
        } catch (exc: Throwable) {
            AppLogger.reportException(exc)
            Either.Left(ErrorMapperDspCode.toUiError(exc))
        }
        // Failures are logged before the result is handed back
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}

/*
 * Fetches a prospect's consents from ConsentsRepository and maps them to ConsentsInfo. Any error
 * thrown on the way is caught and returned as an Either.Left of UiError, so it never escapes the
 * call.
 */
package app.auth.druid

import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.mapper2.toConsentsInfo
import app.navigation4.logMessage
import app.repositories.ConsentsRepository
import app.repositories.UiError
import app.repositories.messageOf
import consents.ConsentsInfo
import app.repositories.toUiError

class GetProspectConsentsUseCase(
    val repository: ConsentsRepository
) {
    suspend operator fun invoke(
        prospectId: String
    ): Either<UiError, ConsentsInfo> {
        // Repository and mapping failures are both caught here and become Left, and success gives
        // Right with the mapped info.
        val result: Either<UiError, ConsentsInfo> =
            try {
                val dto = repository.getProspectConsents(prospectId)
                Either.Right(dto.toConsentsInfo())
            } catch (e: Throwable){
                AppLogger.d(e)
                Either.Left(e.toUiError())
            }
        // Failures are reported through their user-facing message
        consume(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        // The same Either that was reported is returned, so callers must still branch on Right or
        // Left themselves.
        return result
    }
}

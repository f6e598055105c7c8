/*
 * Sends the fan's granted and revoked consent ids to the consents service in one call and reports
 * the outcome as an Either, with Right holding no data. Errors thrown by the call are caught,
 * logged, mapped to a UiError and returned as a Left after their message is logged.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.PutFanMeConsentsLambda
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspAlt

class PutFanMeConsentsContinuation(
    private val source: ConsentsSource,
    private val userId: String,
    private val grantedConsents: List<String>,
    private val revokedConsents: List<String>
) {
    suspend operator fun invoke(): Either<UiError, Unit> {
        val result: Either<UiError, Unit> = try {
            // Granted ids go first and revoked ids second, followed by the service and the user
            // id.
            app.repositories.PutFanMeConsentsLambda(
                grantedConsents,
                revokedConsents,
                source.service,
                userId
            )()
            Either.Right(Unit)
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }
        // A failed call also logs the error's message
        EitherFactory.exhaustive(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        return result
    }
}

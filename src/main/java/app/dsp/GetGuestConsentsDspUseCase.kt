/*
 * Fetches the consents stored for a guest id and maps them to ConsentsInfo; any throwable is
 * logged, mapped to a UiError and returned as Left.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapper2.toConsentsInfo
import app.navigation4.logMessage
import app.repositories.ConsentsRepository
import app.repositories.UiError
import app.repositories.messageOf
import consents.ConsentsInfo
import errormapping.ErrorMapperDspAlt

class GetGuestConsentsDspUseCase(
    private val service: ConsentsRepository
) {
    suspend operator fun invoke(guestId: String): Either<UiError, ConsentsInfo> {
        val result: Either<UiError, ConsentsInfo> = try {
            val dto = service.getGuestConsents(guestId)
            Either.Right(dto.toConsentsInfo())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }

        // The when yields either the logMessage result or the consents, and that value is
        // discarded; only result is returned, unchanged.
        EitherFactory.exhaustive(
            when (result) {
                is Either.Left -> logMessage(messageOf(result.leftValue))
                is Either.Right -> result.value
            }
        )

        return result
    }
}

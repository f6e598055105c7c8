/*
 * Loads a user's consents through ConsentsRepository.getFanMeConsents and returns the whole
 * ConsentsInfo from toConsentsInfo, with no filtering by user type. A failure in the call or the
 * conversion is reported to AppLogger and mapped to a UiError in a Left, and its message is passed
 * to logMessage. Success yields Right with the ConsentsInfo.
 */
package app.dsp

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDspAlt
import app.logging.AppLogger
import app.mapper2.toConsentsInfo
import app.navigation4.logMessage
import app.repositories.ConsentsRepository
import app.repositories.UiError
import app.repositories.messageOf
import consents.ConsentsInfo

class GetFanMeConsentsDspUseCase(private val repository: ConsentsRepository) {
    suspend operator fun invoke(userId: String): Either<UiError, ConsentsInfo> {
        val result: Either<UiError, ConsentsInfo> = try {
            val consentsRaw = repository.getFanMeConsents(userId)
            val consents = consentsRaw.toConsentsInfo()
            Either.Right(consents)
        } catch (t: Throwable) {
            AppLogger.ReporterInstance.d(t)
            Either.Left(ErrorMapperDspAlt.toUiError(t))
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}

/*
 * Fetches the privacy policy for an ISO code and maps it to a PrivacyPolicy model, returning
 * errors as a UiError Left rather than throwing.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.model.PrivacyPolicy
import app.navigation4.logMessage
import app.repositories.PrivacyPolicyRepository
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspAlt
import mappers.toPrivacyPolicy

class GetPrivacyPolicyDspUseCase(private val service: PrivacyPolicyRepository) {
    suspend operator fun invoke(isoCode: String): Either<UiError, PrivacyPolicy> {
        val result: Either<UiError, PrivacyPolicy> = try {
            // The fetch and the mapping are one expression inside the try, so a mapping failure is
            // also returned as a Left.
            Either.Right(service.getPrivacyPolicy(isoCode).toPrivacyPolicy())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }
        EitherFactory.exhaustive(
            when (result) {
                is Either.Left -> logMessage(messageOf(result.leftValue))
                is Either.Right -> result.value
            }
        )
        return result
    }
}

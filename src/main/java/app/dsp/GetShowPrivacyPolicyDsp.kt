/*
 * Reads the isActualVersion flag from the repository's show-privacy-policy response and returns it
 * as a Boolean, or a UiError on the Left when the call throws.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.PrivacyPolicyRepository
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspAlt

class GetShowPrivacyPolicyDspUseCase(private val service: PrivacyPolicyRepository) {
    suspend fun getShowPrivacyPolicy(): Either<UiError, Boolean> {
        val result: Either<UiError, Boolean> = try {
            val dto = service.getShowPrivacyPolicyDsp()
            // Only the flag is kept; the rest of the response is dropped, so callers see just true
            // or false.
            Either.Right(dto.isActualVersion)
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

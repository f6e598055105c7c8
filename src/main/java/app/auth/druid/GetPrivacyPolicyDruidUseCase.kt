/*
 * Fetches the privacy policy for the given language and maps it with toPrivacyPolicy into an
 * Either. The language string is passed to the repository unchanged. Any throwable from the call
 * or from the mapping is logged, converted by ErrorMapperDsp and returned as Left.
 */
package app.auth.druid

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDsp
import app.logging.AppLogger
import mappers.toPrivacyPolicy
import app.model.PrivacyPolicy
import app.navigation4.logMessage
import app.repositories.PrivacyPolicyRepository
import app.repositories.UiError
import app.repositories.messageOf

class GetPrivacyPolicyDruidUseCase(
    private val api: PrivacyPolicyRepository
) {
    suspend operator fun invoke(language: String): Either<UiError, PrivacyPolicy> {
        val result: Either<UiError, PrivacyPolicy> = try {
            val dto = api.getPrivacyPolicy(language)
            Either.Right(dto.toPrivacyPolicy())
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(ErrorMapperDsp.toUiError(e))
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}

/*
 * Requests the Druid login URL from the profile repository and maps it to LoginUrl, catching every
 * throwable into a UiError. The Left message is logged before returning, so callers receive the
 * Either already logged.
 */
package app.auth.druid

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDsp
import app.logging.AppLogger
import loginmapping.toLoginUrl
import app.model.LoginUrl
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf

class GetLoginUrlDruidUseCase(
    private val api: ProfileRepository
) {
    suspend operator fun invoke(): Either<UiError, LoginUrl> {
        val result: Either<UiError, LoginUrl> = try {
            val dto = api.getLoginUrlDruid()
            Either.Right(dto.toLoginUrl())
        } catch (e: Throwable) {
            AppLogger.error(e)
            // This uses the same mapper as the Dsp login URL use case, so both report failures
            // alike.
            Either.Left(ErrorMapperDsp.toUiError(e))
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}

/*
 * Follows the same flow as the Druid login URL use case, but calls getLoginUrlDsp instead. The DTO
 * becomes LoginUrl via toLoginUrl, failures are logged and mapped to UiError, and the error's
 * message is logged again before returning.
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

class GetLoginUrlDspUseCase(
    private val api: ProfileRepository
) {
    suspend operator fun invoke(): Either<UiError, LoginUrl> {
        val result: Either<UiError, LoginUrl> = try {
            // Exceptions thrown by the request and by the toLoginUrl mapping both land in the
            // catch below.
            val dto = api.getLoginUrlDsp()
            Either.Right(dto.toLoginUrl())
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

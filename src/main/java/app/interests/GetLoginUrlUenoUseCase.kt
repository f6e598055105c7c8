/*
 * Builds a LoginUrlDto, converts it with toLoginUrl and returns the LoginUrl as Right. Errors
 * follow the same path as the other use cases: a throwable is logged and turned into a Left
 * UiError, and that Left's message is logged again before the unchanged result is returned.
 */
package app.interests

import app.either.exhaustive
import app.logging.AppLogger
import loginmapping.toLoginUrl
import app.navigation4.logMessage
import app.either.Either
import app.model.LoginUrl
import app.repositories.UiError
import app.repositories.UenoRepository
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.profile.LoginUrlDto
import errormapping.ErrorMapper

class GetLoginUrlUenoUseCase(val api: UenoRepository) {
    /**
     * Declared as an operator invoke so callers can call the use case instance directly, like a
     * function.
     */
    suspend operator fun invoke(): Either<UiError, LoginUrl> {
        val result: Either<UiError, LoginUrl> =
            try {
                val loginUrl = LoginUrlDto("", "")
                Either.Right(loginUrl.toLoginUrl())
            } catch (throwable: Throwable) {
                AppLogger.error(throwable)
                Either.Left(ErrorMapper.toUiError(throwable))
            }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}

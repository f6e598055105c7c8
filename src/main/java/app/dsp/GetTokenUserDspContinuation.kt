/*
 * Fetches the user behind a token and returns it as AuthInfo in an Either. On success the remote
 * DTO is mapped. Any thrown error is logged, mapped to a UiError, and its message is logged too
 * before the result is returned.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapping8.toAuthToken
import app.model.AuthInfo
import app.navigation4.logMessage
import app.repositories.GetTokenUserLambda
import app.repositories.UiError
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import errormapping.ErrorMapperDspAlt

class GetTokenUserDspContinuation(
    private val source: TokenUserSource,
    private val token: String
) {
    suspend operator fun invoke(): Either<UiError, AuthInfo?> {
        val result: Either<UiError, AuthInfo?> = try {
            // A null DTO is not an error: it yields Right(null).
            val remote: TokenUserDto? = app.repositories.GetTokenUserLambda(source.service, token)()
            Either.Right(remote?.toAuthToken())
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.d(e)
            // Every Throwable is caught here, so callers see failures only as a Left.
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

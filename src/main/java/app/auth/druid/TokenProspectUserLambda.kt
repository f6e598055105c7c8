/*
 * Turns a token into an AuthInfo by running TokenUserFetch on Dispatchers.IO against the
 * ProfileRepository held by GetTokenProspectUserUseCase. A missing DTO is not treated as an error
 * and yields Either.Right(null). Any thrown error is logged and yields Either.Left of UiError.
 */
package app.auth.druid

import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.mapping8.toAuthToken
import app.model.AuthInfo
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.TokenUserFetch
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import app.repositories.toUiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenProspectUserLambda(
    val useCase: GetTokenProspectUserUseCase,
    val token : String
) {
    suspend operator fun invoke(): Either<UiError, AuthInfo?> {
        val result: Either<UiError, AuthInfo?> =
            try {
                // The fetch may yield null, so the DTO is nullable and the mapping below uses a
                // safe call. For example, a null dto gives Right(null) and never reaches
                // toAuthToken.
                val dto: TokenUserDto? =
                    withContext(Dispatchers.IO) {
                        TokenUserFetch(useCase.repository, token)()
                    }
                Either.Right(dto?.toAuthToken())
            } catch (e: Throwable){
                AppLogger.d(e)
                Either.Left(e.toUiError())
            }
        // Failures are reported through their user-facing message
        consume(
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(messageOf(result.leftValue))
            }
        )
        return result
    }
}

/*
 * Fetches the token for userId and maps it to an AuthInfo, wrapped in an Either whose Right may
 * hold null. The repository lambda runs on Dispatchers.IO. Any Throwable is reported to AppLogger
 * and mapped to a Left UiError, and that UiError's message is logged.
 */
package auth.unidy.fanme

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping8.toAuthToken
import app.model.AuthInfo
import app.navigation4.logMessage
import app.repositories.GetTokenUserUnidyLambda
import app.repositories.UiError
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto
import errormapping.ErrorMapperDspCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetTokenUserUnidyContinuation(
    private val holder: GetTokenUserUnidyHolder,
    private val userId: String
) {
    suspend operator fun invoke(): Either<UiError, AuthInfo?> {
        val result: Either<UiError, AuthInfo?> = try {
            val authToken = withContext(Dispatchers.IO) {
                // The cast is to a nullable type, so a null result passes through, while a
                // non-null result of another type throws and becomes a Left.
                GetTokenUserUnidyLambda(holder.repository, userId).invoke()
                    .let { it as TokenUserDto? }
            }

            // The safe call skips toAuthToken for a null DTO, which yields Right(null) rather than
            // a Left.
            authToken?.toAuthToken().let { Either.Right(it) }
        } catch (exc: Throwable) {
            AppLogger.reportException(exc)
            Either.Left(ErrorMapperDspCode.toUiError(exc))
        }
        // Failures are logged before the result is handed back
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}

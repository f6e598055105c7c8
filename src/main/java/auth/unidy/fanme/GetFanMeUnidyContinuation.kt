/*
 * Loads the Unidy profile for userId and maps it to a FanUser with UserType.FAN, wrapped in an
 * Either. The repository lambda runs on Dispatchers.IO. Any Throwable from the fetch, cast or
 * mapping is reported to AppLogger and turned into a Left UiError, whose message is then logged.
 */
package auth.unidy.fanme

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapper5.toUserFromUnidy
import app.model.FanUser
import app.model.UserType
import app.navigation4.logMessage
import app.repositories.UiError
import app.repositories.UnidyUserInfoLambda
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.profile.unidy.FanMeUserUnidyDto
import errormapping.ErrorMapperDspCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class GetFanMeUnidyContinuation(
    private val holder: GetFanMeUnidyHolder,
    private val userId: String
) {
    suspend operator fun invoke(): Either<UiError, FanUser> {
        val result: Either<UiError, FanUser> = try {
            val authUser =
                withContext(Dispatchers.IO) {
                    // The non-null cast throws if the lambda returns null or a different type, so
                    // such a result becomes a Left rather than a crash.
                    UnidyUserInfoLambda(holder.repository, userId).invoke()
                        .let { it as FanMeUserUnidyDto }
                }

            // The DTO-to-FanUser mapping runs after withContext returns, on the caller's
            // dispatcher rather than IO.
            authUser.toUserFromUnidy(UserType.FAN).let { Either.Right(it) }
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

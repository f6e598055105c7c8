/*
 * Fetches the current fan user's profile with a token on the IO dispatcher and maps it to a
 * FanUser model. Any throwable from the fetch or the mapping is logged and turned by
 * ErrorMapperDspAlt into a UiError on the Left side, so callers get an Either rather than an
 * exception.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapper5.toUserFromFanMe
import app.model.FanUser
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspAlt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetFanMeUserUseCase(
    private val service: ProfileRepository
) {
    suspend operator fun invoke(token: String): Either<UiError, FanUser> = withContext(Dispatchers.IO) {
        val result: Either<UiError, FanUser> = try {
            val dto = service.getFanMeUser(token)
            // The FAN user type is passed in as a constant rather than read from the response.
            val model = dto.toUserFromFanMe(app.model.UserType.FAN, "")
            Either.Right(model)
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }

        // Logs the failure message; the when must cover both sides of the Either
        EitherFactory.exhaustive(
            when (result) {
                is Either.Left -> logMessage(messageOf(result.leftValue))
                is Either.Right -> result.value
            }
        )

        result
    }
}

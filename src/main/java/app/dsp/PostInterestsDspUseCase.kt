/*
 * Converts the given interests to a DTO and posts them with the bearer token, returning the
 * server's reply as a Right. Because the conversion runs inside the try, a failure there is
 * reported the same way as a network failure: it is logged, mapped to a UiError and returned as a
 * Left.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.model.Interest
import app.navigation4.logMessage
import app.profile.interests.toInterestsDto
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.profile.InterestsDto
import errormapping.ErrorMapperDspAlt

class PostInterestsDspUseCase(private val api: ProfileRepository) {
    suspend fun saveInterests(
        tokenBearer: String,
        interests: List<Interest>
    ): Either<UiError, InterestsDto> {
        val result: Either<UiError, InterestsDto> = try {
            val dto = interests.toInterestsDto()
            // The caller supplies the token here, rather than it being read from a session.
            Either.Right(api.saveInterests(tokenBearer, dto))
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.d(e)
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

/*
 * Saves a locale and region as the fan's favourites through the profile API and wraps the server's
 * reply in an Either. Any thrown error, including one raised while building the request, is
 * logged, mapped to a UiError and returned as a Left after its message is logged.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import errormapping.ErrorMapperDspAlt

class PostFavouritesDspUseCase(private val api: ProfileRepository) {
    suspend fun saveFavourites(
        localeId: String,
        regionId: String,
        tokenBearer: String
    ): Either<UiError, FavouritesDto> {
        val result: Either<UiError, FavouritesDto> = try {
            // The first constructor argument is left null; only the locale and region come from
            // the caller.
            val dto = FavouritesDto(null, localeId, regionId)
            Either.Right(api.saveFavourites(tokenBearer, dto))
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

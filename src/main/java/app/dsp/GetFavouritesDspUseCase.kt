/*
 * Loads a user's favourites with a token and maps the response to a Favourites model, returning
 * failures as a UiError on the Left instead of throwing.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapper5.favouritesToModel
import app.model.Favourites
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspAlt

class GetFavouritesDspUseCase(
    private val service: ProfileRepository
) {
    /**
     * Unlike the fan user lookup, no dispatcher switch happens here, so the repository call runs
     * on the caller's coroutine context.
     */
    suspend fun getFavourites(token: String): Either<UiError, Favourites> {
        val result: Either<UiError, Favourites> = try {
            val dto = service.getFavourites(token)
            Either.Right(dto.favouritesToModel())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }

        EitherFactory.exhaustive(
            when (result) {
                is Either.Left -> logMessage(messageOf(result.leftValue))
                is Either.Right -> result.value
            }
        )

        return result
    }
}

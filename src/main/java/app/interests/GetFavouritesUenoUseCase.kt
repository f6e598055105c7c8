/*
 * Fetches a user's favourites from ProfileRepository, maps the returned DTO to the Favourites
 * model and wraps it as Right. Any throwable is logged, mapped by ErrorMapper to a UiError and
 * returned as Left, and a Left also has its message passed to logMessage before the same result is
 * returned.
 */
package app.interests

import app.either.exhaustive
import app.logging.AppLogger
import app.mapper5.favouritesToModel
import app.navigation4.logMessage
import app.either.Either
import app.model.Favourites
import app.repositories.UiError
import app.repositories.ProfileRepository
import app.repositories.messageOf
import errormapping.ErrorMapper

class GetFavouritesUenoUseCase(val api: ProfileRepository) {
    suspend fun getFavourites(userId: String): Either<UiError, Favourites> {
        val result: Either<UiError, Favourites> =
            try {
                val favouritesDto = api.getFavourites(userId)
                Either.Right(favouritesDto.favouritesToModel())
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

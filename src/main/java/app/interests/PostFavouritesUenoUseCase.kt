/*
 * Saves a team and player favourite for the user identified by uuid through ProfileRepository,
 * returning whatever the repository call yields as Right. A thrown error is logged and mapped to a
 * UiError as Left, and that Left's message is logged before return.
 */
package app.interests

import app.either.exhaustive
import app.logging.AppLogger
import app.navigation4.logMessage
import app.either.Either
import app.repositories.UiError
import app.repositories.ProfileRepository
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import errormapping.ErrorMapper

class PostFavouritesUenoUseCase(val api: ProfileRepository) {
    suspend fun saveFavourites(
        team: String,
        player: String,
        uuid: String,
    ): Either<UiError, Any> {
        val result: Either<UiError, Any> =
            try {
                // The DTO's first argument is always null here; only team and player come from the
                // caller.
                val dto =
                    FavouritesDto(
                        null,
                        team = team,
                        player = player,
                    )
                Either.Right(api.saveFavourites(userId = uuid, dto))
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

/*
 * Saves one favourite item for the user identified by userToken. It builds a FavouritesDto from
 * itemId and type and sends it through ProfileRepository.saveFavourites. The raw response is
 * returned untyped as Either.Right, and any thrown error is logged and becomes Either.Left of
 * UiError.
 */
package app.auth.druid

import app.either.Either
import app.either.EitherFactory.consume
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import com.weldaria.maker.repositories.remote.dto.profile.FavouritesDto
import app.repositories.toUiError

class PostFavouritesDruidUseCase(
    val repository: ProfileRepository
) {
    suspend operator fun invoke(
        itemId: String,
        type: String,
        userToken: String
    ): Either<UiError, Any> {
        val result: Either<UiError, Any> =
            try {
                // The first FavouritesDto argument is passed as null, and itemId and type fill the
                // next two in that order.
                val request =  FavouritesDto(null, itemId, type)
                val response = repository.saveFavourites(userToken, request)
                Either.Right(response)
            } catch (e: Throwable) {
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

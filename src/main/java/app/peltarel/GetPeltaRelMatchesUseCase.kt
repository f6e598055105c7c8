/*
 * Fetches the games of one edition for one gameweek through the clubs repository and maps them to
 * GamesDataInfo. Any throwable is logged, converted to a UiError and returned on the Left.
 */
package app.peltarel

import app.carousel.matches.GamesDataInfo
import app.either.Either
import app.either.exhaustive
import app.mapping5.toGamesData
import app.navigation4.logMessage
import app.repositories.ClubsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.FilterDto
import com.weldaria.maker.repositories.remote.dto.encodeQueryMap
import app.logging.AppLogger

class GetPeltaRelMatchesUseCase(
    private val gamesApi: ClubsRepository
) {
    suspend fun getPeltaRelMatches(editionId: String, gameweek: String): Either<UiError, GamesDataInfo> {
        val either: Either<UiError, GamesDataInfo> = try {
            // The gameweek is sent as a single filter on the field gameweek, encoded with
            // encodeQueryMap.
            val defaultRoundParam = listOf(
                FilterDto(
                    field = "gameweek",
                    value = gameweek
                )
            ).encodeQueryMap()

            // No values are given for the last two parameters, so only the edition id and the
            // gameweek filter come from the caller.
            val result = gamesApi.getGamesByEditionAndSource(editionId, defaultRoundParam, null, null)
            Either.Right(result.toGamesData())
        } catch (e: Throwable) {
            AppLogger.e(e)
            Either.Left(e.toUiError())
        }
        // A failure is also reported through the message log
        when (either) {
            is Either.Right -> either.value
            is Either.Left -> logMessage(messageOf(either.leftValue))
        }.exhaustive
        return either
    }
}

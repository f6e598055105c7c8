/*
 * Fetches an edition's games for the given filters, source and limit from the clubs repository and
 * maps the result with toGamesData. Any throwable from the fetch or the mapping is logged and
 * returned as a Left, and a Left's message is then passed to logMessage.
 */
package app.football.usecase2

import app.carousel.matches.GamesDataInfo
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping5.toGamesData
import app.navigation4.logMessage
import app.repositories.ClubsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GamesByEditionUseCase(
    private val repository: ClubsRepository
) {
    suspend operator fun invoke(
        editionId: String,
        filters: Map<String, String>,
        source: String?,
        limit: Int?
    ): Either<UiError, GamesDataInfo> {
        // A null source or limit is passed to the repository unchanged.
        val result: Either<UiError, GamesDataInfo> = try {
            val dto = repository.getGamesByEditionAndSource(editionId, filters, source, limit)
            Either.Right(dto.toGamesData())
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Report the error message of a failed result
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        // The same Either that was logged is returned.
        return result
    }
}

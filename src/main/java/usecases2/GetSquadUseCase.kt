/*
 * Loads a team's squad from the football repository, maps it with mapSquad and returns it wrapped
 * in an Either, so callers receive a Squad or a UiError instead of an exception.
 */
package usecases2

import app.either.Either
import app.either.exhaustive
import app.football.players.Squad
import app.logging.AppLogger
import app.mapper3.mapSquad
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Fetches and maps squad data for a team.
 */
class GetSquadUseCase(private val repository: FootballRepository) {

    suspend fun getSquad(teamId: String): Either<UiError, Squad> {
        val result: Either<UiError, Squad> =
            try {
                Either.Right(repository.getSquad(teamId).mapSquad())
            } catch (t: Throwable) {
                AppLogger.d(t)
                val error = t.toUiError()
                Either.Left(error)
            }
        // Only the Left branch has an effect, passing the error's message to logMessage; result is
        // returned unchanged either way.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}

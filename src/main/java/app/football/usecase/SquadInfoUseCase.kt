/*
 * Fetches one team's squad by source and an optional competition, maps it with mapSquad and
 * returns the result unchanged as Either.Right. A failure other than cancellation is logged
 * through AppLogger.d and returned as Either.Left holding a UiError. A Left's message also goes to
 * logMessage, and the squad or Unit is handed to EitherFactory.consume.
 */
package app.football.usecase

import app.either.Either
import app.either.EitherFactory
import app.football.players.Squad
import app.mapper3.mapSquad
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

class SquadInfoUseCase(
    private val repository: FootballRepository,
) {
    suspend operator fun invoke(source: String, competition: String?, teamId: String): Either<UiError, Squad> {
        val result: Either<UiError, Squad> = try {
            // Named arguments bind source to mode and competition to edition, and a null
            // competition is passed through as it is.
            repository.getSquadBySource(mode = source, edition = competition, teamId = teamId)
                .mapSquad()
                .let<Squad, Either<UiError, Squad>> { Either.Right(it) }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown before the general catch so that it never becomes a Left.
            throw cancellation
        } catch (throwable: Throwable) {
            AppLogger.d(throwable)
            Either.Left(throwable.toUiError())
        }
        // Failures are reported by their message before the result is handed back
        val folded: Any = when (result) {
            is Either.Right -> result.value
            is Either.Left -> {
                logMessage(result.leftValue.messageOf())
                Unit
            }
        }
        EitherFactory.consume(folded)
        return result
    }
}

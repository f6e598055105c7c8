/*
 * Fetches the games that have tickets for a preset's origin, team id and competition, and returns
 * the result as an Either instead of throwing. The repository call and the toTicketsData mapping
 * share one try, so a failure in either step is passed to AppLogger.d and becomes a Left holding a
 * UiError. A Left's message then also goes to logMessage before the same Either is returned.
 */
package ticketing

import app.carousel.matches.TicketsData
import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping5.toTicketsData
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlin.coroutines.cancellation.CancellationException

class GetGamesWithTicketsUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(preset: Preset): Either<UiError, TicketsData> {
        val either: Either<UiError, TicketsData> = try {
            val dto = repository.getGamesWithTickets(
                preset.origin,
                preset.teamId,
                preset.competition
            )
            Either.Right(dto.toTicketsData())
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine still stops it instead of turning
            // into a Left.
            throw e
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Log the error message when the request failed
        when (either) {
            is Either.Right -> either.value
            is Either.Left -> {
                logMessage(either.leftValue.messageOf())
                Unit
            }
        }.exhaustive
        return either
    }
}

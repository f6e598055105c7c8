/*
 * Loads positions for a source and a filter map from the repository, maps each DTO with
 * mapPosition and returns the list in order as Either.Right. Unlike the nationality lookup, it
 * does not drop null entries. A failure other than cancellation goes to AppLogger.d and becomes
 * Either.Left holding a UiError. The message of a Left is passed to logMessage, and the list or
 * Unit then goes to EitherFactory.consume.
 */
package app.football.usecase

import app.either.Either
import app.either.EitherFactory
import app.football.players.Position
import app.mapper3.mapPosition
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger
import kotlin.coroutines.cancellation.CancellationException

class PositionsUseCase(
    private val repository: FootballRepository,
) {
    suspend operator fun invoke(source: String, filters: Map<String, String>): Either<UiError, List<Position>> {
        val result: Either<UiError, List<Position>> = try {
            // The filters are passed to the repository unchanged, so an empty map adds no
            // filtering here.
            val dtos = repository.getPositions(source, filters)
            // The capacity equals the DTO count when dtos is a Collection and falls back to 10
            // otherwise.
            val list = ArrayList<Position>((dtos as? Collection<*>)?.size ?: 10)
            for (dto in dtos) list.add(dto.mapPosition())
            val right: Either<UiError, List<Position>> = Either.Right(list)
            right
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that the coroutine stops instead of yielding a Left.
            if (throwable is CancellationException) throw throwable
            AppLogger.d(throwable)
            val left: Either<UiError, List<Position>> = Either.Left(throwable.toUiError())
            left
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

/*
 * Loads match stats through FootballRepository, maps them with toStatsMatch and returns them as
 * Either; failures are logged and become UiError.
 */
package stats.usecase

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapper3.toStatsMatch
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.stats.model.StatsMatch

class StatsMatchUseCase(private val repository: FootballRepository) {
 suspend operator fun invoke(itemId: String, matchId: String): Either<UiError, StatsMatch> {
     val result: Either<UiError, StatsMatch> = try {
         // Fetch and mapping share the try, so an exception in either step yields Left.
         Either.Right(
             repository.getStatsMatch(matchId = itemId, mode = matchId).toStatsMatch()
         )
     } catch (e: Throwable) {
         // The raw throwable is logged before conversion, so its stack trace survives.
         AppLogger.logError(e)
         Either.Left(e.toUiError())
     }
     // Failures also log their user-facing message
     EitherFactory.consume(
         when (result) {
             is Either.Right -> result.value
             is Either.Left -> logMessage(messageOf(result.leftValue))
         }
     )
     // Callers get the result unchanged after logging.
     return result
 }
}

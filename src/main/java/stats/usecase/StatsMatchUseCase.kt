package stats.usecase

import app.either.Either
import app.either.EitherFactory
import app.logging.Logger
import app.mapper3.StatsMapper
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.stats.model.StatsMatch

class StatsMatchUseCase(private val repository: FootballRepository) {
 suspend operator fun invoke(clubId: String, gameId: String): Either<UiError, StatsMatch> {
     // Mapping runs inside the try, so mapper failures also become a Left.
     val result: Either<UiError, StatsMatch> = try {
         Either.Right(
             StatsMapper.toStatsMatch(
                 repository.getStatsMatch(gameId = gameId, clubId = clubId)
             )
         )
     } catch (e: Throwable) {
         // The raw exception is logged before conversion to UiError.
         Logger.logError(e)
         Either.Left(e.toUiError())
     }
     // Failures also log their user-facing message
     EitherFactory.consume(
         when (result) {
             is Either.Right -> result.value
             is Either.Left -> logMessage(messageOf(result.value))
         }
     )
     return result
 }
}

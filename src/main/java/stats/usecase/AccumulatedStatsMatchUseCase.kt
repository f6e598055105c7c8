/*
 * Fetches accumulated stats for a team and edition from FootballRepository, maps the DTO and wraps
 * it in Either. Any throwable is logged and converted to a UiError rather than thrown.
 */
package stats.usecase

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapper4.MappingUtils
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.stats.model.AccumulatedStatsInfo

class AccumulatedStatsMatchUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(
        itemId: String,
        edition: String,
        teamId: String
    ): Either<UiError, AccumulatedStatsInfo> {
        // itemId is passed to the repository as mode; mapping runs inside the try, so a mapping
        // exception also becomes Left.
        val result: Either<UiError, AccumulatedStatsInfo> = try {
            Either.Right(
                MappingUtils.toAccumulatedStats(
                    dto = repository.getAccumulatedStats(
                        mode = itemId,
                        teamId = teamId,
                        edition = edition
                    )
                )
            )
        } catch (e: Throwable) {
            // Logs the raw throwable first, keeping its stack trace, since callers only see the
            // converted UiError.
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
        // Returns the same result built above, whether Right or Left.
        return result
    }
}

/*
 * Fetches one competition's editions from the football repository and maps them to the list model.
 * The outcome is wrapped in Either: Right on success, or Left with a UiError otherwise. The also
 * step runs after either path and logs only the Left message.
 */
package app.peltarel

import app.either.Either
import app.either.exhaustive
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import competition.models.EditionsListByCompetition
import app.logging.AppLogger
import mappers.toEditionsList

class EditionsByCompetitionUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(
        competitionId: String
    ): Either<UiError, EditionsListByCompetition> =
        try {
            val dto = repository.getEditionsByCompetition(
                competitionId = competitionId,
                edition = "-start",
                filters = emptyMap()
            )

            Either.Right(toEditionsList(dto))
        } catch (e: Throwable) {
            // The mapping runs inside the try, so a throw from toEditionsList also lands here and
            // becomes a Left.
            AppLogger.d(e)
            Either.Left(e.toUiError())
        }.also { result ->
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(result.leftValue.messageOf())
            }.exhaustive
        }
}

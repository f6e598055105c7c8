/*
 * Fetches the getTop10Teams data for one edition and maps it with mapTop10List, returning Right
 * with the list or Left with a UiError.
 */
package app.peltarel

import app.either.Either
import app.either.exhaustive
import app.mapper3.mapTop10List
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.top102.Top10List
import app.logging.AppLogger

class Top10TeamsUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(
        editionId: String
    ): Either<UiError, Top10List> =
        try {
            val dto = repository.getTop10Teams(editionId)
            Either.Right(dto.mapTop10List())
        } catch (e: Throwable) {
            // Any throwable, including one from mapTop10List, is logged here and then logged again
            // as a UiError message in the also step.
            AppLogger.d(e)
            Either.Left(e.toUiError())
        }.also { result ->
            when (result) {
                is Either.Right -> result.value
                is Either.Left -> logMessage(result.leftValue.messageOf())
            }.exhaustive
        }
}

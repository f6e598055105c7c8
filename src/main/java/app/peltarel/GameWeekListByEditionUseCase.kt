/*
 * Fetches the game weeks of one edition and maps them with toGameWeekPage, returning Right on
 * success or Left carrying a UiError. A failure is logged twice: first the raw throwable, then the
 * UiError message in the also step.
 */
package app.peltarel

import app.either.Either
import app.either.exhaustive
import app.mapping3.toGameWeekPage
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import competition.models.GameWeekList
import app.logging.AppLogger

class GameWeekListByEditionUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(
        editionId: String
    ): Either<UiError, GameWeekList> =
        try {
            val dto =
                repository.getGameWeeksByEdition(editionId)

            Either.Right(
                dto.toGameWeekPage(
                )
            )
        } catch (e: Throwable) {
            // The mapping runs inside the try, so a throw from toGameWeekPage also becomes a Left.
            AppLogger.d(e)
            Either.Left(e.toUiError())
        }.also { result ->
            when (result) {
                is Either.Right -> result.value
                is Either.Left ->
                    logMessage(
                        result.leftValue.messageOf()
                    )
            }.exhaustive
        }
}

package app.usecase

import app.carousel.state.Preset
import app.either.Either
import app.logging.AppLogger
import app.repositories.RugbyTeamsRepository
import app.repositories.UiError
import app.repositories.toUiError
import app.rugby.RugbySquad
import app.rugby.squad.toRugbySquad

/**
 * The squad of the preset's team with each player's season stats, for the rugby players module.
 */
class GetSquadStatsUseCase(
    private val repository: RugbyTeamsRepository,
) {
    suspend operator fun invoke(preset: Preset): Either<UiError, RugbySquad?> = try {
        Either.Right(repository.getSquad(preset.teamId).toRugbySquad())
    } catch (throwable: Throwable) {
        AppLogger.d(throwable)
        Either.Left(throwable.toUiError())
    }
}

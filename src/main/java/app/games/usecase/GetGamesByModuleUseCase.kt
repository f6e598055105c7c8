/*
 * Fetches one team's games for a given module and maps the reply to GamesInfo, returning it as
 * Right or a UiError as Left. The preset decides which repository query runs. Any thrown failure
 * is logged, turned into a UiError and returned rather than rethrown.
 */
package app.games.usecase

import app.carousel.matches.GamesInfo
import app.carousel.state.Preset
import app.either.Either
import app.logging.AppLogger
import app.mapping5.toGamesInfo
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.dto.players.games.GamesInfoDto

class GetGamesByModuleUseCase(
    private val repository: FootballRepository
) {
    suspend operator fun invoke(
        preset: Preset,
        module: String
    ): Either<UiError, GamesInfo> {
        return try {
            // Only a non-null, non-empty competition picks the competition query; for example, a
            // null or "" competition calls getGamesBySourceAndModule instead.
            val response: GamesInfoDto = if (preset.competition?.isNotEmpty() == true) {
                repository.getGamesByCompetitionAndModule(preset.teamId, preset.competition ?: "", module)
            } else {
                repository.getGamesBySourceAndModule(preset.teamId, module)
            }
            Either.Right(response.toGamesInfo())
        } catch (apiError: Throwable) {
            AppLogger.e(apiError)
            val uiError = apiError.toUiError()
            logMessage(uiError.messageOf())
            Either.Left(uiError)
        }
    }
}

/*
 * Fetches one team by id and maps it with the locale from the injected Language settings. Any
 * throwable from the fetch or the mapping is logged and returned as a Left. The Left's message is
 * passed to logMessage before the Either is returned.
 */
package app.football.usecase2

import app.either.Either
import app.either.exhaustive
import app.football.model.Language
import app.football.players.Team
import app.logging.AppLogger
import app.mapper3.mapTeam
import app.navigation4.logMessage
import app.repositories.ClubsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class TeamInfoUseCase(
    private val repository: ClubsRepository,
    private val settings: Language
) {
    suspend operator fun invoke(teamId: String): Either<UiError, Team> {
        val result: Either<UiError, Team> = try {
            val dto = repository.getTeamInfo(teamId)
            // The locale is read at mapping time on each call.
            Either.Right(dto.mapTeam(settings.locale))
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Report the error message of a failed result
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}

/*
 * Fetches the teams of a competition edition from the clubs repository and maps each one with
 * mapTeam. Any throwable is logged and returned as a Left, and its message is passed to
 * logMessage.
 */
package app.football.usecase2

import app.either.Either
import app.either.exhaustive
import app.football.players.Team
import app.logging.AppLogger
import app.mapper3.mapTeam
import app.navigation4.logMessage
import app.repositories.ClubsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class TeamsByCompetitionUseCase(
    private val repository: ClubsRepository
) {
    suspend operator fun invoke(
        competitionId: String,
        editionId: String
    ): Either<UiError, List<Team>> {
        val result: Either<UiError, List<Team>> = try {
            val dto = repository.getTeamsByCompetitionAndSource(
                competitionId,
                editionId
            )
            // mapTeam gets a null locale here, whereas TeamInfoUseCase passes settings.locale. A
            // null data field yields Right(emptyList()), not an error.
            Either.Right(dto.data?.map { it.mapTeam(null) } ?: emptyList())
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

/*
 * Loads the teams of an edition within a domain from the football repository and maps each entry
 * with mapEdition. Unlike the paged flow, this returns the whole result as one list. Failures are
 * logged and returned as a Left, whose message is also passed to logMessage.
 */
package app.football.usecase2

import app.mappers.mapEdition
import app.either.Either
import app.either.exhaustive
import app.football.players.TeamEdition
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class TeamListByEditionUseCase(
    private val repository: FootballRepository,
) {
    suspend operator fun invoke(
        domain: String,
        editionId: String
    ): Either<UiError, List<TeamEdition>> {
        val result: Either<UiError, List<TeamEdition>> = try {
            // The page arguments are fixed at 1 and 150 on every call.
            val dto = repository.getTeamsByEdition(
                domain,
                editionId,
                1,
                150,
            )

            // A null data field gives an empty list, so the call still succeeds with
            // Right(emptyList()).
            val editions = dto.data?.map { it.mapEdition() } ?: emptyList()
            Either.Right(editions)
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

/*
 * Fetches the top-10 players for a competition, and an optional season, from the repository and
 * maps them, so success comes back as Right and any thrown error comes back as a logged Left
 * instead of escaping.
 */
package app.top10

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapper3.mapTop10List
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.top102.Top10List

class GetTop10PlayersUseCase(
    private val repository: FootballRepository,
) {

    suspend operator fun invoke(
        competitionId: String,
        seasonId: String?,
    ): Either<UiError, Top10List> {
        // The repository call and mapTop10List both run inside the try, so a failure in either
        // becomes a Left.
        val result: Either<UiError, Top10List> = try {
            val dto = repository.getTop10Players(competitionId, seasonId)

            Either.Right(dto.mapTop10List())
        } catch (t: Throwable) {
            AppLogger.d(t)

            Either.Left(t.toUiError())
        }
        // Log the message of a failed result
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}

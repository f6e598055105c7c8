/*
 * Fetches a team's recently played games from the repository, converts them with toGamesData and
 * wraps the result in Either.Right, so callers get either the converted data or a UiError instead
 * of an exception.
 */
package app.games.recent

import app.either.Either
import app.mapping5.toGamesData
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.carousel.matches.GamesDataInfo
import app.logging.AppLogger

class GetRecentlyPlayedGamesUseCase(private val repository: FootballRepository) {
    suspend operator fun invoke(
        access: String,
        teamId: String,
        competitionUid: String,
        limitGames: Int
    ): Either<UiError, GamesDataInfo> =
        try {
            Either.Right(
                repository.getRecentlyPlayedGames(
                    access, teamId, competitionUid, limitGames
                ).toGamesData()
            )
        } catch (t: Throwable) {
            // Every Throwable is caught, whether from the repository call or from toGamesData. It
            // is reported, turned into a UiError and returned as Left, and the result is then
            // passed through onLeft to log the error's message.
            AppLogger.ReporterInstance.report(t)
            Either.Left(t.toUiError())
        }.onLeft { logMessage(it.messageOf()) }
}

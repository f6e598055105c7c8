/*
 * Fetches the ticket status for one season and competition. The repository call runs on the IO
 * dispatcher, and the result comes back as Either a TicketStatus or a UiError. Failures are logged
 * and converted rather than thrown, so callers branch on Left or Right.
 */
package ralrivel.usecase

import app.carousel.cache.toTicketGame
import app.ralrivel.model.TicketGame
import app.ralrivel.model.TicketStatus
import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.logging.AppLogger
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetRalriVelTicketUseCase(
    private val sessionStore: AppSession,
    private val dataSource: ProfileRepository
) {
    suspend operator fun invoke(seasonId: String, competitionId: String): Either<UiError, TicketStatus> {
        // A non-empty idToken is preferred. An empty or null one falls back to authToken, and with
        // no auth at all an empty string is sent.
        val token = sessionStore.auth?.idToken?.takeIf { it.isNotEmpty() }
            ?: sessionStore.auth?.authToken
            ?: ""

        return try {
            val dto = withContext(Dispatchers.IO) {
                dataSource.getRalriVelTicket(
                    authToken = token,
                    seasonId = seasonId,
                    competitionId = competitionId
                )
            }
            val result = TicketStatus(
                status = dto.status.orEmpty(),
                game = dto.game?.toTicketGame() ?: TicketGame(0, "", "")
            )
            Either.Right(result.also { it.exhaustive })
        } catch (e: Throwable) {
            AppLogger.d(e)
            val error = e.toUiError()
            logMessage(messageOf(error)).exhaustive
            Either.Left(error)
        }
    }
}

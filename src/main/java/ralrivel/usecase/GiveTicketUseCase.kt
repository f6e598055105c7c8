/*
 * Sends a give-ticket request for a season and competition on the IO dispatcher. The repository's
 * result is returned untyped as Right, or a logged UiError is returned as Left when the call
 * throws.
 */
package ralrivel.usecase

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

class GiveTicketUseCase(
    private val sessionStore: AppSession,
    private val dataSource: ProfileRepository
) {
    suspend operator fun invoke(seasonId: String, competitionId: String): Either<UiError, Any?> {
        // For example, an idToken of "" with an authToken of "abc" sends "abc", and a null auth
        // sends "".
        val token = sessionStore.auth?.idToken?.takeIf { it.isNotEmpty() }
            ?: sessionStore.auth?.authToken
            ?: ""

        return try {
            val result = withContext(Dispatchers.IO) {
                dataSource.giveTicket(
                    authToken = token,
                    seasonId = seasonId,
                    competitionId = competitionId
                )
            }
            // No mapping is applied, so callers receive whatever giveTicket returned, typed only
            // as Any?.
            Either.Right(result.also { it.exhaustive })
        } catch (e: Throwable) {
            AppLogger.d(e)
            val error = e.toUiError()
            logMessage(messageOf(error)).exhaustive
            Either.Left(error)
        }
    }
}

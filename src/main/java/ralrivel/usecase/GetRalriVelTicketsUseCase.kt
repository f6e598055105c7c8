/*
 * Loads the ticket list using the session's authToken, on the IO dispatcher, and maps it to a
 * TicketList. Success returns Right, and any thrown failure is logged and returned as a UiError in
 * Left.
 */
package ralrivel.usecase

import app.carousel.cache.toTicketList
import app.ralrivel.model.TicketList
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

class GetRalriVelTicketsUseCase(
    private val sessionStore: AppSession,
    private val dataSource: ProfileRepository
) {
    suspend operator fun invoke(): Either<UiError, TicketList> {
        // Unlike the single-ticket calls, idToken is never consulted here, and a missing auth
        // sends an empty string.
        val authToken = sessionStore.auth?.authToken ?: ""

        return try {
            val dto = withContext(Dispatchers.IO) {
                dataSource.getRalriVelList(authToken)
            }
            Either.Right(dto.toTicketList().also { it.exhaustive })
        } catch (e: Throwable) {
            AppLogger.d(e)
            val error = e.toUiError()
            logMessage(messageOf(error)).exhaustive
            Either.Left(error)
        }
    }
}

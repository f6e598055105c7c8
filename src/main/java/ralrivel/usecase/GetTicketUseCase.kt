/*
 * Fetches one ticket's detail by id and code, running the repository call on the IO dispatcher and
 * mapping the result with toTicket. Any thrown failure is logged, converted to a UiError and
 * returned as Left, so the caller never sees the exception.
 */
package ralrivel.usecase

import app.carousel.cache.toTicket
import app.ralrivel.model.TicketDetail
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

class GetTicketUseCase(
    private val sessionStore: AppSession,
    private val dataSource: ProfileRepository
) {
    suspend operator fun invoke(ticketId: String, ticketCode: String): Either<UiError, TicketDetail> {
        // The token order is idToken when non-empty, then authToken, then an empty string.
        val token = sessionStore.auth?.idToken?.takeIf { it.isNotEmpty() }
            ?: sessionStore.auth?.authToken
            ?: ""

        return try {
            val dto = withContext(Dispatchers.IO) {
                dataSource.getTicket(
                    authToken = token,
                    ticketKey  = ticketId,
                    ticketcode = ticketCode
                )
            }
            Either.Right(dto.toTicket().also { it.exhaustive })
        } catch (e: Throwable) {
            AppLogger.d(e)
            val error = e.toUiError()
            logMessage(messageOf(error)).exhaustive
            Either.Left(error)
        }
    }
}

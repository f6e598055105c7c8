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

class ResendEmailBookTicketUseCase(
    private val userProfileStore: AppSession,
    private val remoteDataSource: ProfileRepository
) {
    /**
     * Every Throwable, cancellation included, is logged and returned as Either.Error, so callers
     * only need to inspect the result.
     */
    suspend fun resendEmailBookTicket(
        email: String,
        label: String
    ): Either<UiError, Any> {
        // Prefer the id token, fall back to the auth token when it is missing or empty
        val token = userProfileStore.auth?.idToken?.takeIf { it.isNotEmpty() } ?: userProfileStore.auth?.authToken ?: ""
        val result: Either<UiError, Any> = try {
            // Plain IO dispatch, so cancelling the caller can stop the request midway.
            val resp = withContext(Dispatchers.IO) {
                // The token goes first here, ahead of email and label.
                remoteDataSource.resendEmailBookTicket(token, email, label)
            }
            Either.Right(resp)
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Log the error message when the call failed
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }

    /** The form the ticket screen calls: the pass (sent as its code) and the game of its ticket. */
    suspend operator fun invoke(ticketId: String, gameId: String) = resendEmailBookTicket(gameId, ticketId)
}

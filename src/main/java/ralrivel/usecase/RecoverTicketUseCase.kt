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

class RecoverTicketUseCase(
    private val userProfileStore: AppSession,
    private val remoteDataSource: ProfileRepository
) {
    /**
     * Catches every Throwable, cancellation included, so failures come back as Either.Error
     * instead of being thrown.
     */
    suspend fun recoverTicket(
        email: String,
        label: String
    ): Either<UiError, Any> {
        // Prefer the id token, fall back to the auth token when it is missing or empty
        val token = userProfileStore.auth?.idToken?.takeIf { it.isNotEmpty() } ?: userProfileStore.auth?.authToken ?: ""
        val result: Either<UiError, Any> = try {
            // Without NonCancellable, cancelling the caller can interrupt this request.
            val resp = withContext(Dispatchers.IO) {
                remoteDataSource.recoverTicket(token, email, label)
            }
            // The repository's result is wrapped as is, whatever its type.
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
    suspend operator fun invoke(ticketId: String, gameId: String) = recoverTicket(gameId, ticketId)
}

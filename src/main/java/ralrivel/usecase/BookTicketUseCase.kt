/*
 * Books a ticket through ProfileRepository for a participant at a postal address and wraps the
 * outcome in Either. The repository's return value goes into Right; any Throwable is logged and
 * converted by toUiError into a Left, whose message is then logged again.
 */
package ralrivel.usecase

import app.either.Either
import app.either.exhaustive
import app.football.model.AppSession
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger

class BookTicketUseCase(private val session: AppSession, private val repository: ProfileRepository) {
    suspend operator fun invoke(participantType: String, participantId: String, streetName: String, streetNumber: String, floor: String, zipCode: String, cityName: String): Either<UiError, Any> {
        val result: Either<UiError, Any> =
            try {
                // The token is idToken when it is non-empty, otherwise authToken. For example,
                // idToken "" with authToken "t1" sends "t1", and a null auth sends "".
                // participantId is passed before participantType here, the reverse of invoke's
                // parameter order.
                Either.Right(repository.bookTicket((session.auth?.idToken?.takeIf { it.isNotEmpty() } ?: session.auth?.authToken) ?: "", participantId, participantType, streetName, streetNumber, floor, zipCode, cityName))
            } catch (error: Throwable) {
                AppLogger.d(error)
                Either.Left(error.toUiError())
            }
        // Failures are logged; the result is returned unchanged.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}

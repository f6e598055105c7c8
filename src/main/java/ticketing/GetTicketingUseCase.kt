/*
 * Loads ticketing for one id and maps it with toTicketing inside a single try, so a failure in
 * either step is passed to AppLogger.d and returned as a Left holding a UiError. A Left's message
 * is also sent to logMessage, while a Right is returned untouched.
 */
package ticketing

import app.carousel.matches.Ticketing
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapping5.toTicketing
import app.navigation4.logMessage
import app.repositories.FootballRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlin.coroutines.cancellation.CancellationException

/**
 * Use case to fetch ticketing information using Either for explicit error handling.
 */
class GetTicketingUseCase(private val repository: FootballRepository) {

    suspend operator fun invoke(id: String): Either<UiError, Ticketing> {
        val either: Either<UiError, Ticketing> = try {
            val dto = repository.getTicketing(id)
            Either.Right(dto.toTicketing())
        } catch (e: CancellationException) {
            // Cancellation is rethrown, not wrapped, so the coroutine stops as it was asked to.
            throw e
        } catch (t: Throwable) {
            AppLogger.d(t)
            Either.Left(t.toUiError())
        }
        // Log the error message when the request failed
        when (either) {
            is Either.Right -> either.value
            is Either.Left -> {
                logMessage(either.leftValue.messageOf())
                Unit
            }
        }.exhaustive
        return either
    }
}

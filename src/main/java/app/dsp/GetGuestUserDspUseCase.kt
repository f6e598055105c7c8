/*
 * Looks up a guest user by id on the IO dispatcher and maps the response to a GuestUser. Failures
 * get the same handling as the other use cases in this package: they are logged, mapped and
 * returned as a Left.
 */
package app.dsp

import app.either.Either
import app.either.EitherFactory
import app.logging.AppLogger
import app.mapper5.toGuestUser
import app.model.GuestUser
import app.navigation4.logMessage
import app.repositories.GuestUserRepository
import app.repositories.UiError
import app.repositories.messageOf
import errormapping.ErrorMapperDspAlt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetGuestUserDspUseCase(
    private val service: GuestUserRepository
) {
    suspend operator fun invoke(guestId: String): Either<UiError, GuestUser> = withContext(Dispatchers.IO) {
        val result: Either<UiError, GuestUser> = try {
            // Fetch and mapping share one try, so a failure inside toGuestUser also ends up as a
            // Left.
            Either.Right(service.getGuestUser(guestId).toGuestUser())
        } catch (e: Throwable) {
            AppLogger.d(e)
            Either.Left(ErrorMapperDspAlt.toUiError(e))
        }

        EitherFactory.exhaustive(
            when (result) {
                is Either.Left -> logMessage(messageOf(result.leftValue))
                is Either.Right -> result.value
            }
        )

        result
    }
}

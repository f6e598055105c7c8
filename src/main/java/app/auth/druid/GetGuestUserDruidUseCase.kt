/*
 * Loads a guest user for a guest token and maps the repository DTO to GuestUser, returning
 * Either.Right, or Either.Left with a mapped UiError after logging the throwable. The body runs
 * inside coroutineScope, whose value is its last expression, result.
 */
package app.auth.druid

import app.either.Either
import app.either.exhaustive
import errormapping.ErrorMapperDsp
import app.mapper5.toGuestUser
import kotlinx.coroutines.coroutineScope
import app.logging.AppLogger
import app.model.GuestUser
import app.navigation4.logMessage
import app.repositories.GuestUserRepository
import app.repositories.UiError
import app.repositories.messageOf

class GetGuestUserDruidUseCase(
    private val repository: GuestUserRepository
) {
    suspend operator fun invoke(guestToken: String): Either<UiError, GuestUser> = coroutineScope {
        val result: Either<UiError, GuestUser> = try {
            val dto = repository.getGuestUser(guestToken)
            Either.Right(dto.toGuestUser())
        } catch (e: Throwable) {
            // The throwable is logged before mapping, so its stack trace is kept even though only
            // the UiError is returned.
            AppLogger.error(e)
            Either.Left(ErrorMapperDsp.toUiError(e))
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        result
    }
}

/*
 * Registers the app for a guest on the IO dispatcher and maps a successful response with a body to
 * a GuestUser. Any thrown error, including a failed status, ends as a Left that is logged twice,
 * once as the exception and once as its UiError message.
 */
package app.auth.druid

import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mapper5.toGuestUser
import app.model.GuestUser
import app.navigation4.logMessage
import app.repositories.GuestUserRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.entity.RegisterAppDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Registers the app for a guest (POST guests/{id}/register-app) and returns the updated guest.
 */
class RegisterAppDruidUseCase(private val repository: GuestUserRepository) {
    /**
     * withContext(Dispatchers.IO) keeps the network call off the caller's thread.
     */
    suspend operator fun invoke(guestId: String): Either<UiError, GuestUser> = withContext(Dispatchers.IO) {
        val result: Either<UiError, GuestUser> = try {
            val response = repository.dspApi.registerApp(repository.clientHeader(), guestId, RegisterAppDto())
            val body = response.body()
            // A failed status or an empty body is thrown as an HttpException, so the catch below
            // maps it the same way as a network error.
            if (response.isSuccessful && body != null) Either.Right(body.toGuestUser()) else throw HttpException(response)
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        // As the block's last expression, result becomes the value of withContext.
        result
    }
}

/*
 * Fetches welcome content from the profile repository and maps it to a Welcome model through
 * toWelcome, which takes the caller's Context. The outcome is an Either holding the Welcome on
 * success, or a UiError after the failure is logged.
 */
package usecases2

import android.content.Context
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mappers.DtoMappers
import app.model.Welcome
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Fetches welcome data and maps it to the domain model.
 */
class GetWelcomeUseCase(private val repository: ProfileRepository) {

    suspend fun getWelcome(context: Context): Either<UiError, Welcome> {
        val result: Either<UiError, Welcome> =
            try {
                Either.Right(with(DtoMappers) { repository.getWelcome().toWelcome(context) })
            } catch (t: Throwable) {
                AppLogger.d(t)
                val error = t.toUiError()
                Either.Left(error)
            }
        // Only a Left has an effect here, sending the error's message to logMessage before the
        // result is returned.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}

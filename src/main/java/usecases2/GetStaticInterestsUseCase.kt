/*
 * Builds the list of interests from the profile repository's welcome content, with the given
 * Context passed to buildInterests, and returns it in an Either so callers receive a UiError
 * instead of an exception.
 */
package usecases2

import android.content.Context
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mappers.DtoMappers
import app.model.Interest
import app.navigation4.logMessage
import app.repositories.ProfileRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

/**
 * Builds the static interests from the welcome content.
 */
class GetStaticInterestsUseCase(private val repository: ProfileRepository) {

    suspend fun getInterests(context: Context): Either<UiError, List<Interest>> {
        val result: Either<UiError, List<Interest>> =
            try {
                // The fetch and the mapping both run inside the try with DtoMappers as receiver,
                // so a failure in either step becomes a Left.
                Either.Right(with(DtoMappers) { repository.getWelcome().buildInterests(context) })
            } catch (t: Throwable) {
                AppLogger.d(t)
                val error = t.toUiError()
                Either.Left(error)
            }
        // A Right is left as is, while a Left also sends the error's message to logMessage.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}

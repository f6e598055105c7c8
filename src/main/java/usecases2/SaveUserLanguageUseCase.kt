/*
 * Saves the chosen language through the language repository and reports the outcome as an Either
 * instead of throwing.
 */
package usecases2

import app.either.Either
import app.logging.AppLogger
import app.repositories.LanguageRepository
import app.repositories.UiError
import app.repositories.toUiError

/**
 * Persists the user's language.
 */
class SaveUserLanguageUseCase(private val repository: LanguageRepository) {

    suspend operator fun invoke(language: String): Either<UiError, Unit> =
        try {
            repository.saveLanguage(language)
            // Success carries no value, so Unit marks completion; a failure here is logged but not
            // passed to logMessage.
            Either.Right(Unit)
        } catch (t: Throwable) {
            AppLogger.d(t)
            val error = t.toUiError()
            Either.Left(error)
        }
}

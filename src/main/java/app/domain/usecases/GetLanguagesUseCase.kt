/*
 * Loads languages for the given screen names and maps them into a Language in Right. Any Throwable
 * is logged and returned as a UiError in Left.
 */
package app.domain.usecases

import app.either.Either
import app.football.model.Language
import app.mapper.DtoMappers.toLanguage
import app.repositories.LanguageRepository
import app.repositories.UiError
import app.repositories.toUiError
import app.logging.AppLogger

class GetLanguagesUseCase(private val repository: LanguageRepository) {
    /**
     * This invoke is not declared operator, so callers must write invoke(...) explicitly.
     */
    suspend fun invoke(screens: ArrayList<String>): Either<UiError, Language> {
        return try {
            Either.Right(repository.getLanguages(screens).toLanguage())
        } catch (error: Throwable) {
            AppLogger.e(error)
            Either.Left(error.toUiError())
        }
    }
}

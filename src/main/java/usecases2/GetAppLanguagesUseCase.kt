/*
 * Fetches app languages from LanguageRepository and maps them with DtoMappers into Language models
 * as Right; any Throwable from fetch or mapping is logged and returned as Left UiError.
 */
package usecases2

import app.either.Either
import app.football.model.Language
import app.login2.LoginManager
import app.logging.AppLogger
import app.mapper.DtoMappers
import app.repositories.LanguageRepository
import app.repositories.UiError
import app.repositories.toUiError

class GetAppLanguagesUseCase(
    private val repository: LanguageRepository,
    loginManager: LoginManager,
) {
    suspend operator fun invoke(isoCode: String): Either<UiError, List<Language>> =
        try {
            val dto = repository.getAppLanguages()
            // isoCode is used only by this mapping call, not by the repository fetch.
            Either.Right(with(DtoMappers) { dto.toLanguages(isoCode) })
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
}

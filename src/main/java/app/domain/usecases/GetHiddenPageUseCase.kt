/*
 * Fetches a password-protected page config by page id and hashed password, then maps the DTO
 * through DtoMappers into a PageConfig wrapped in Right. Any Throwable is logged and converted
 * into a UiError wrapped in Left.
 */
package app.domain.usecases

import app.either.Either
import app.either.exhaustive
import app.carousel.state.PageConfig
import app.mappers.DtoMappers
import app.navigation4.logMessage
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import app.logging.AppLogger

class GetHiddenPageUseCase(private val repository: ConfigRepository) {
    suspend operator fun invoke(pageid: String, hashedPassword: String): Either<UiError, PageConfig> {
        return try {
            Either.Right(with(DtoMappers) { repository.getPageWithPassword(pageid, hashedPassword).toPageConfig() })
        } catch (error: Throwable) {
            AppLogger.e(error)
            Either.Left(error.toUiError())
        }.apply {
            // apply returns the same Either unchanged, and for a Left it also logs the error
            // message.
            when (this) {
                is Either.Right -> value
                is Either.Left -> logMessage(leftValue.messageOf())
            }.exhaustive
        }
    }
}

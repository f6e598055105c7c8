/*
 * Loads one branding by id and maps it to the domain Brandings model, without touching the
 * session. Exceptions from the load or the mapping are reported and wrapped as a Left UiError. The
 * error's message is logged before the result is returned.
 */
package app.domain.usecases

import app.either.Either
import app.football.model.Brandings
import app.logging.AppLogger
import app.mapper5.toBranding
import app.navigation4.logMessage
import app.repositories.BrandingsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetBrandingsByIdUseCase(
    private val brandingRepository: BrandingsRepository
) {

    suspend fun getBrandingsById(id: String): Either<UiError, Brandings> {
        val result: Either<UiError, Brandings> = try {
            val dto = brandingRepository.getBrandingsById(id)
            Either.Right(dto.toBranding())
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.d(e)
            Either.Left(e.toUiError())
        }
        result.fold(
            ifLeft = { error -> logMessage(error.messageOf()) },
            ifRight = {}
        )
        return result
    }
}

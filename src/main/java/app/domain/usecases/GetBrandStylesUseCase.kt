/*
 * Fetches brand styles, maps them to the domain model, and copies their corner, shadow and icon
 * set into the shared session config. Any exception from fetching, mapping or copying is reported
 * and wrapped as a Left UiError, whose message is logged before the result is returned.
 */
package app.domain.usecases

import app.either.Either
import app.football.model.AppSession
import app.football.model.BrandStyles
import app.logging.AppLogger
import app.mapping2.BrandStylesMapper
import app.navigation4.logMessage
import app.repositories.BrandingsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetBrandStylesUseCase(
    private val stateHolder: AppSession,
    private val brandingRepository: BrandingsRepository
) {

    suspend fun getBrandStyles(): Either<UiError, BrandStyles> {
        val result: Either<UiError, BrandStyles> = try {
            val dto = brandingRepository.getBrandStyles()
            val branding = BrandStylesMapper.toBrandStyles(dto)

            // This block runs only after mapping succeeds, so a failed fetch or mapping leaves the
            // config's style fields as they were.
            stateHolder.let {
                it.config.brandCorners = branding.corner
                it.config.brandShadows = branding.shadow
                it.config.brandIconSet = branding.iconSet
            }
            Either.Right(branding)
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

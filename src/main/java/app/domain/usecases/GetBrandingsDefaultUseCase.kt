/*
 * Loads the default branding, maps it, and writes its id, colours, theme and logos into the shared
 * session config before returning it as Right. Failures anywhere in that block are reported,
 * converted to a Left UiError and logged.
 */
package app.domain.usecases

import app.either.Either
import app.football.model.AppSession
import app.football.model.Brandings
import app.logging.AppLogger
import app.mapper5.toBranding
import app.navigation4.logMessage
import app.repositories.BrandingsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetBrandingsDefaultUseCase(
    private val sessionState: AppSession,
    private val brandingRepository: BrandingsRepository
) {

    suspend fun getBrandingsDefault(): Either<UiError, Brandings> {
        val result = try {
            val dto = brandingRepository.getBrandingsDefault()
            val branding = dto.toBranding()

            // This block runs only after mapping succeeds, so a failed load or mapping leaves
            // every config field as it was.
            sessionState.let {
                it.config.brandingDefaultId = branding.id
                it.config.brandPrimary = branding.brand
                it.config.brandSecondary = branding.secondary
                it.config.brandTertiary = branding.tertiary
                it.config.brandNeutral = branding.neutrals
                it.config.theme = branding.theme
                it.config.brandLogo = branding.logo
                it.config.brandLogoBlack = branding.logoBlack
                it.config.brandLogoWhite = branding.logoWhite
            }
            Either.Right(branding)
        } catch (e: Throwable) {
            AppLogger.ReporterInstance.d(e)
            Either.Left(e.toUiError())
        }
        // fold is used only for its side effect: the Left branch logs the error message, and the
        // Right branch does nothing.
        result.fold(
            ifLeft = { error -> logMessage(error.messageOf()) },
            ifRight = {}
        )
        return result
    }

}

/*
 * Turns the repository's splash DTO for a country into a SplashScreenConfig wrapped in
 * Either.Right, filling missing strings and image urls with empty strings. The whole fetch and
 * mapping runs inside one try, so any Throwable from the repository call or the field reads is
 * logged and returned as Either.Left instead of being thrown to the caller.
 */
package app.splash.domain

import app.config.SplashScreenConfig
import app.config.SplashVariant
import app.either.Either
import app.logging.AppLogger
import app.repositories.SplashRepository
import app.repositories.UiError
import app.repositories.toUiError

/**
 * The sponsor splash of a country: its look (variant, colour, images, claim, shield) and the
 * sponsors' logos. An unknown variant is DEFAULT; missing flags are false.
 */
class GetSplashUseCase(private val repository: SplashRepository) {

    suspend fun execute(isoCode: String): Either<UiError, SplashScreenConfig?> =
        try {
            val dto = repository.getSplash(isoCode)
            val splash = dto.splash.app_splash_screen
            // Sponsors without an image or url are dropped, so hasSponsors is true only when at
            // least one logo url remains.
            val sponsors = dto.sponsors.mapNotNull { it.image?.url }
            Either.Right(
                SplashScreenConfig(
                    hasClaim = splash.hasClaim ?: false,
                    colorBackground = splash.colorBackground.orEmpty(),
                    claim = splash.claim.orEmpty(),
                    splashVariant = SplashVariant.values().firstOrNull { it.getKey() == splash.variantBackground }
                        ?: SplashVariant.DEFAULT,
                    splashImage = splash.imageBackground?.url.orEmpty(),
                    shieldImage = splash.imageShield?.url.orEmpty(),
                    hasPill = splash.hasShieldPill ?: false,
                    hasShield = splash.hasShield ?: false,
                    hasSponsors = sponsors.isNotEmpty(),
                    sponsorList = sponsors,
                )
            )
        } catch (t: Throwable) {
            AppLogger.e(t)
            // The Left carries t.toUiError(), so the caller gets a value rather than an exception.
            Either.Left(t.toUiError())
        }
}

/*
 * Holds splash screen settings: background colour, claim text, variant, images, and flags for the
 * optional pill, shield and sponsors.
 */
package app.config

data class SplashScreenConfig(
    val hasClaim: Boolean,
    val colorBackground: String,
    val claim: String,
    val splashVariant: SplashVariant,
    val splashImage: String,
    val shieldImage: String,
    val hasPill: Boolean,
    val hasShield: Boolean,
    val hasSponsors: Boolean,
    val sponsorList: List<String>,
)

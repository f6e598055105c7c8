/*
 * Bundles every setting the app is built from into one data class: theme, branding, subscription
 * and tenant keys, login, notification, consent, ticketing and feature flags, with nested objects
 * such as MoreScreenConfig, ReactionsConfig, SponsorsConfig and RalriVelConfig. Most fields are
 * read-only. The theme, branding, log-version and mock-page fields are var, so they can be
 * replaced after construction. The three computed properties at the end store nothing and so are
 * left out of copy, equals and toString.
 */
package app.config

import app.football.model.Image
import app.theme3.DefaultColorScheme
import app.theme3.FallbackColorScheme
import app.theme3.LightColorScheme
import app.theme3.ThemedColorScheme
import app.theme4.AppThemeOverrides
import corner.CornerStyle
import shadow.ShadowStyle
import ui.style.LineStyle
import ui.theme.ThemeMode

/**
 * Because this is a data class, equals and hashCode read every constructor field, the var ones
 * included. Reassigning a var such as theme or brandLogo therefore changes the hash, and an
 * instance already stored in a hashed set or map key can no longer be found.
 */
data class Config(
    var theme: ThemeMode,
    val navBarVariant: String?,
    val subscriptionKey: String,
    val genericSubscriptionKey: String,
    val teamLogo: String?,
    val xTenantAppKey: String,
    val loginImage: String?,
    val loginMessage: String?,
    val hasMessageLogin: Boolean,
    val moreScreenConfig: MoreScreenConfig,
    val color: AppThemeOverrides?,
    val tealiumDatasource: String,
    val tealiumDatalayerVersion: String,
    var brandLogo: Image,
    var brandLogoBlack: Image,
    var brandLogoWhite: Image,
    var brandPrimary: LightColorScheme?,
    var brandSecondary: DefaultColorScheme?,
    var brandTertiary: FallbackColorScheme?,
    var brandNeutral: ThemedColorScheme?,
    var brandingDefaultId: String?,
    var brandCorners: CornerStyle,
    var brandShadows: ShadowStyle,
    var brandIconSet: LineStyle,
    val recaptchaKey: String,
    val useDruid: Boolean,
    val lltm: String,
    val legalPages: String,
    val segmentation: AppSegmentation,
    val mid: String,
    val applicationId: String,
    val accessToken: String,
    val senderId: String,
    val marketingCloudServerUrl: String,
    val notificationEnabled: Boolean,
    val useDsp: Boolean,
    val imageHeroFootball: Image,
    val accessibilityHeroFootball: String,
    val overlayHeroFootball: Boolean,
    val firebaseNotificationEnabled: Boolean,
    val useQuaviLor: Boolean,
    val loginType: String,
    val clubIdDranoLin: String,
    val clubUrlEnvironmentDranoLin: String,
    val tenantIdDranoLin: String,
    val tenantKeyDranoLin: String,
    val tenantSecretDranoLin: String,
    val reactionsConfig: ReactionsConfig,
    val sponsorsConfig: SponsorsConfig,
    val useOneTrust: Boolean,
    val oneTrustAppId: String,
    val clientId: String?,
    val redirectUrl: String?,
    val activeWSC: Boolean,
    var logSystemVisibleVersion: List<String>,
    val ralriVelConfig: RalriVelConfig,
    var androidMockPageType: String,
    var androidMockPageValue: String,
    var androidMockPageVersion:String,
    val unitsCurrency: String,
    val ticketing: TicketingConfig
) {
    /** Whether a Druid login ends the session at once; no config key sets it, so it is off. */
    val clearSessionEnabled: Boolean get() = false

    /** The member area's settings and whether a login (Druid) session exists, under the names it reads them by. */
    val ralriVel: RalriVelConfig get() = ralriVelConfig
    // Re-read from useDruid on every access. useDruid is a val, so this never changes for one
    // instance; copy(useDruid = true) gives a config with login on.
    val loginEnabled: Boolean get() = useDruid
}

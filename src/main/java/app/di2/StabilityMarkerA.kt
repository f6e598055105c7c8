/*
 * Builds the app's session in two steps. The one-argument provideAppSession fills a Config from
 * the repository keys and empty or default values, then wraps it in an AppSession. The
 * two-argument overload calls it and then lays five feature flags from the manifest over that
 * config. A Context is needed only for that flag step, and each call returns a new AppSession.
 */
package app.di2

import android.content.Context
import android.content.pm.PackageManager
import app.config.AppReactionsExclusive
import app.config.AppSegmentation
import app.config.Config
import app.config.MessageReactions
import app.config.MoreScreenConfig
import app.config.RalriVelConfig
import app.config.ReactionsConfig
import app.config.SponsorsConfig
import app.config.TicketingConfig
import app.config2.RepositoryConfig
import app.football.model.AppSession
import app.football.model.Image
import app.football.model.Thumbnails
import corner.RoundedMediumCorner
import shadow.SmallShadow
import ui.style.LineStyle
import ui.theme.ThemeMode

/**
 * The application module that RepositoryModule.providePlaceholderStore receives. It holds no
 * state of its own.
 */
class StabilityMarkerA {

    /**
     * The session of provideAppSession(keys) below, with the bundled config's feature flags (useDsp, useQuaviLor,
     * loginType, useOneTrust and oneTrustAppId, as ConfigDto names them) from the application's meta-data of those names under
     * StabilityMarkerC.KEY_PREFIX; an absent one is off.
     */
    fun provideAppSession(keys: RepositoryConfig, context: Context): AppSession {
        // The meta-data bundle is read once per call, and it can be null when the manifest
        // declares none. The setting helper below covers that case.
        val metaData = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        // This uses get()?.toString() rather than getString, so values stored as Booleans still
        // come through. For example, a manifest value of true is stored as a Boolean, reads back
        // as "true", and toBoolean turns it into true. A missing key or null bundle gives "", and
        // "".toBoolean() is false. toBoolean accepts only "true" in any letter case, so "yes" or
        // "1" also read as off.
        fun setting(name: String): String = metaData?.get(StabilityMarkerC.KEY_PREFIX + name)?.toString() ?: ""
        // apply changes the freshly built session in place, and the config property is reassigned.
        // copy keeps every field except these five at the defaults from the one-argument overload.
        return provideAppSession(keys).apply {
            // loginType and oneTrustAppId stay raw strings, so an absent one becomes "", the same
            // as its default.
            config = config.copy(
                useDsp = setting("useDsp").toBoolean(),
                useQuaviLor = setting("useQuaviLor").toBoolean(),
                loginType = setting("loginType"),
                useOneTrust = setting("useOneTrust").toBoolean(),
                oneTrustAppId = setting("oneTrustAppId")
            )
        }
    }

    /**
     * The one session of the app, before the remote config, brandings and user are loaded: the
     * keys come from the repositories' settings, every other value is the empty or default one
     * that mergeRemoteConfig and the brand-style mapping use when the server leaves it out.
     */
    fun provideAppSession(keys: RepositoryConfig): AppSession {
        // This single all-empty Image is shared by brandLogo, brandLogoBlack, brandLogoWhite and
        // imageHeroFootball.
        val noImage = Image(id = "", identifierProcessed = "", alt = "", url = "", thumbnail = Thumbnails("", ""))
        // Only the subscription keys, xTenantAppKey and the five DranoLin values come from keys;
        // RepositoryConfig's authorizationHeader is not placed in Config. The other fixed defaults
        // include the LIGHT theme, "EUR" as unitsCurrency, "generic" as the sponsors format, and
        // every feature flag off.
        val config = Config(
            theme = ThemeMode.LIGHT,
            navBarVariant = null,
            subscriptionKey = keys.subscriptionKey,
            genericSubscriptionKey = keys.genericSubscriptionKey,
            teamLogo = null,
            xTenantAppKey = keys.xTenantAppKey,
            loginImage = null,
            loginMessage = null,
            hasMessageLogin = false,
            moreScreenConfig = MoreScreenConfig(showLogin = false, showSearchBar = false, showRRSS = false),
            color = null,
            tealiumDatasource = "",
            tealiumDatalayerVersion = "",
            brandLogo = noImage,
            brandLogoBlack = noImage,
            brandLogoWhite = noImage,
            brandPrimary = null,
            brandSecondary = null,
            brandTertiary = null,
            brandNeutral = null,
            brandingDefaultId = null,
            brandCorners = RoundedMediumCorner(),
            brandShadows = SmallShadow(),
            brandIconSet = LineStyle.DEFAULT_LINE,
            recaptchaKey = "",
            useDruid = false,
            lltm = "",
            legalPages = "",
            segmentation = AppSegmentation(title = "", subtitle = ""),
            mid = "",
            applicationId = "",
            accessToken = "",
            senderId = "",
            marketingCloudServerUrl = "",
            notificationEnabled = false,
            useDsp = false,
            imageHeroFootball = noImage,
            accessibilityHeroFootball = "",
            overlayHeroFootball = false,
            firebaseNotificationEnabled = false,
            useQuaviLor = false,
            loginType = "",
            clubIdDranoLin = keys.clubIdDranoLin,
            clubUrlEnvironmentDranoLin = keys.clubUrlEnvironmentDranoLin,
            tenantIdDranoLin = keys.tenantIdDranoLin,
            tenantKeyDranoLin = keys.tenantKeyDranoLin,
            tenantSecretDranoLin = keys.tenantSecretDranoLin,
            reactionsConfig = ReactionsConfig(false, emptyList(), AppReactionsExclusive(false, MessageReactions("", ""))),
            sponsorsConfig = SponsorsConfig(
                active = false, align = "", collection = emptyList(), format = "generic",
                showCategories = false, showDividers = false
            ),
            useOneTrust = false,
            oneTrustAppId = "",
            clientId = null,
            redirectUrl = null,
            activeWSC = false,
            logSystemVisibleVersion = emptyList(),
            ralriVelConfig = RalriVelConfig("", ""),
            androidMockPageType = "",
            androidMockPageValue = "",
            androidMockPageVersion = "",
            unitsCurrency = "EUR",
            ticketing = TicketingConfig("")
        )
        // Only config is filled here; every argument after it is null except one empty string.
        return AppSession(config, null, null, null, null, null, "", null)
    }
}

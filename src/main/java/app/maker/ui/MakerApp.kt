/*
 * Startup flow for the app, in Compose. MakerApp starts the session view model's initial setup and
 * collects three nullable Boolean flows. It uses them to set the locale and to choose between a
 * full-screen splash image, a themed SplashScreen and an ErrorView. Once SplashScreen reports it
 * has finished and the first-time and notification flags are true, it saves the Firebase token,
 * composes InitMakerApp, handles notification permission and push registration, starts an OAuth
 * session from a deep link and logs session details. InitMakerApp themes the scaffold from Config
 * and draws preview deep-link screens over it. A lifecycle listener syncs push state again on
 * every resume.
 */
package app.maker.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.firebase.messaging.FirebaseMessaging
import com.weldaria.maker.R
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.Locale
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.config.Config
import deeplink.DeepLink
import app.effects.LifecycleListener
import app.error.ui.ErrorView
import app.logging.AppLogger
import app.login2.LoginManager
import app.theme4.AppThemeOverrides
import app.preview.PreviewAppDrawer
import app.preview.PreviewAppScreen
import preview.PreviewNewsScreen
import push.notifications.NotificationIntentFactory
import app.remoteconfig.FirebaseRemoteConfigRepository
import config.TelemetryScreen
import app.splash.ui.SplashScreen
import ui.theme.AppTheme

@Composable
fun InitMakerApp(
    firebaseRemoteConfig: FirebaseRemoteConfigRepository,
    telemetry: AnalyticsTracker,
    marketingCloud: NotificationIntentFactory,
    config: Config,
    navController: NavHostController = rememberNavController(),
    isPreview: Boolean,
    showPreview: (Boolean) -> Unit,
    deepLink: DeepLink? = null,
    loginManager: LoginManager,
    startService: () -> Unit,
    savedState: Bundle?,
    loggedIn: MutableStateFlow<Boolean>,
) {
    // Seeded from config.theme on first composition only; remember has no key, so a later Config
    // with another theme does not replace it.
    var themeMode by remember { mutableStateOf(config.theme) }

    // One SnackbarHostState is shared by the scaffold, the main content and both preview screens,
    // so preview messages appear in the same host.
    val snackbarHostState = remember { SnackbarHostState() }

    // When config.color is null, custom colors fall back to an AppThemeOverrides whose four values
    // are all null.
    AppTheme
        .ProvideTheme(
            themeMode = themeMode,
            colorsLight = config.brandPrimary,
            colorsDefault = config.brandSecondary,
            colorsHigh = config.brandTertiary,
            fontSizeSet = config.brandNeutral,
            cornerRadius = config.brandCorners,
            shadowStyles = config.brandShadows,
            lineStyle = config.brandIconSet,
            customColors = config.color ?: AppThemeOverrides(null, null, null, null)
        )
    {
        // InitMakerAppContent returns a composable lambda, which the trailing () invokes at once
        // inside the scaffold's content slot.
        InitAppScaffold(
            snackbarHostState = snackbarHostState,
            content = {
                InitMakerAppContent(
                    telemetry = telemetry,
                    marketingCloud = marketingCloud,
                    snackbarHostState = snackbarHostState,
                    maker = config,
                    navController = navController,
                    deepLink = deepLink,
                    loginManager = loginManager,
                    startService = startService,
                    savedState = savedState,
                    loggedIn = loggedIn
                )()
            }
        )

        //////////// PREVIEW DEEPLINK
        if (deepLink != null && isPreview) {
            // Preview overlays are composed after the scaffold in the same theme block, so they
            // draw over the main content; only a non-null deep link with isPreview set gets here.
            when (deepLink.linkType) {
                // The label is compared with the string each PreviewType gives from getType(); any
                // other label, or any non-PREVIEW link type, draws nothing.
                DeepLink.LinkType.PREVIEW -> when (deepLink.label) {
                    // Dismissing calls showPreview(false), so the caller can clear isPreview and
                    // this block leaves composition.
                    DeepLink.PreviewType.PAGE.getType() -> PreviewAppScreen(
                        telemetry = telemetry,
                        deepLink = deepLink,
                        snackbarHostState = snackbarHostState,
                        loginManager = loginManager,
                        onDismiss = { showPreview(false) },
                        startService = startService,
                    )

                    // A news preview needs both a non-empty id and a non-empty hash; if either is
                    // null or empty, nothing is drawn and no error is shown.
                    DeepLink.PreviewType.NEWS.getType() -> {
                        // Copied into a local val so the null check smart-casts it to a non-null
                        // String for PreviewNewsScreen.
                        val id = deepLink.id
                        if (!id.isNullOrEmpty()) {
                            val hash = deepLink.hash
                            if (!hash.isNullOrEmpty()) {
                                // The drawer hosts the news screen and uses the same dismiss
                                // callback as the page preview.
                                PreviewAppDrawer(onDismiss = { showPreview(false) }) {
                                    PreviewNewsScreen(
                                        telemetry,
                                        snackbarHostState,
                                        id,
                                        hash,
                                        loginManager,
                                        navController
                                    )
                                }
                            }
                        }
                    }

                    else -> {}
                }

                else -> {}
            }
        }
    }
}

/**
 * The three session flows hold null while loading. Null counts as "not failed", so ErrorView
 * appears only once one of them emits false. Everything after the splash waits for SplashScreen to
 * finish.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MakerApp(
    telemetry: AnalyticsTracker,
    marketingCloud: NotificationIntentFactory,
    loginManager: LoginManager,
    sessionViewModel: LoginSessionViewModel = hiltViewModel(),
    onChangeLanguage: () -> Unit,
    deepLink: DeepLink? = null,
    isPreview: Boolean,
    firebaseRemoteConfig: FirebaseRemoteConfigRepository,
    onShowPreviewChange: (Boolean) -> Unit,
    startService: () -> Unit,
    savedState: Bundle?,
) {

    // Set to true only by SplashScreen's onSplashFinished; the whole initialization block below
    // stays skipped until then.
    var splash by remember { mutableStateOf(false) }
    // Becomes true once SplashScreen or ErrorView is composed, which hides the static splash
    // image; it must also be true for initialization to run.
    var isShowSplash by remember { mutableStateOf(false) }
    // Turns true when the permission dialog returns, whatever the answer; with notifications
    // enabled but Firebase notifications off, InitMakerApp waits for it.
    var setupNotifications by remember { mutableStateOf(false) }

    // The user's answer is stored in loginManager.isConfigEnabled, which later decides whether the
    // first-time notifications step is saved.
    val permissionRequested = rememberPermissionState(android.Manifest.permission.POST_NOTIFICATIONS) { granted ->
        setupNotifications = true
        loginManager.isConfigEnabled = granted
        AppLogger.ReporterInstance.debug("NOTIFICATIONS: setNotificationsState = $granted")
    }

    val context: Context = LocalContext.current

    val _isFirstTime = sessionViewModel.firstTimeFlow
    val _getLanguage = sessionViewModel.languageFlow
    val _enabledNotifications = sessionViewModel.notificationsFlow

    // COLLECT ACTIONS
    val isFirstTime: Boolean? by _isFirstTime.collectAsState()
    // Example: getLanguage null, isFirstTime true and enabledNotifications true pass the gate
    // below, but only the static splash image shows until getLanguage becomes true.
    val getLanguage: Boolean? by _getLanguage.collectAsState()
    val enabledNotifications: Boolean? by _enabledNotifications.collectAsState()
    // INIT DATA CLASS MAKER SESSION
    val session = sessionViewModel.session

    // SETUP MAKER
    LaunchedEffect(null) { sessionViewModel.viewModelScope.launch { sessionViewModel.initialSetupCoroutine(context) } }

    // Drawn under everything else until isShowSplash turns true; ContentScale.Crop fills the
    // screen, cutting edges rather than leaving bars.
    if (!isShowSplash){ AsyncImage(model = R.drawable.splash, contentDescription = "splash", modifier = Modifier.fillMaxSize(),alignment = Alignment.Center, contentScale = ContentScale.Crop) }

    val language = sessionViewModel.language

    // false forces the "es" locale, true applies the session language's isoCode, and null (still
    // loading) leaves the locale unchanged.
    when {
        isFirstTime == false -> {
            // UPDATE LANGUAGE
            if (java.util.Locale.getDefault().language != "es") {
                val localContext = LocalContext.current
                val lang: String = "es"
                val resources = localContext.resources
                val locale = Locale(lang)
                // A copy of the current configuration gets the new locale and is written back with
                // updateConfiguration, which changes this Context's resources in place.
                val configuration = Configuration(resources.configuration)
                localContext.createConfigurationContext(resources.configuration)
                // The JVM default locale changes too, so the check above and any
                // Locale.getDefault() use in the process see the new language.
                java.util.Locale.setDefault(locale)
                configuration.setLocale(locale)
                localContext
                    .resources
                    .updateConfiguration(
                        configuration,
                        resources.displayMetrics
                    )
                onChangeLanguage.invoke()
            }

            // Telemetry records the session language's isoCode, or an empty string when it is
            // null, whatever locale was applied above.
            telemetry.contentKeys.language = language.isoCode.orEmpty()
        }
        // Has no "already set" check, so while isFirstTime is true the locale is applied again on
        // every recomposition.
        isFirstTime == true -> {
            val localContext = LocalContext.current
            val lang: String = language.isoCode.orEmpty()
            val resources = localContext.resources
            val locale = Locale(lang)
            val configuration = Configuration(resources.configuration)
            localContext.createConfigurationContext(resources.configuration)
            java.util.Locale.setDefault(locale)
            configuration.setLocale(locale)
            localContext.resources.updateConfiguration(
                configuration,
                resources.displayMetrics
            )

            telemetry.contentKeys.language = language.isoCode.orEmpty()
        }
        else -> { /** NOTHING **/ }
    }

    // Any flag equal to false selects ErrorView; null or true in all three goes on. Example:
    // isFirstTime false with the others true shows ErrorView.
    if (getLanguage != false && isFirstTime != false && enabledNotifications != false) {
        // Only a true language flag shows SplashScreen; a null flag keeps just the static image
        // visible.
        if (getLanguage == true) {
            // Written during composition, so the static splash image drops out on the next
            // recomposition.
            isShowSplash = true
            // Themed from session.config, with the same all-null fallback for custom colors as
            // InitMakerApp.
            AppTheme
                .ProvideTheme(
                    themeMode = session.config.theme,
                    colorsLight = session.config.brandPrimary,
                    colorsDefault = session.config.brandSecondary,
                    colorsHigh = session.config.brandTertiary,
                    fontSizeSet = session.config.brandNeutral,
                    cornerRadius = session.config.brandCorners,
                    shadowStyles = session.config.brandShadows,
                    lineStyle = session.config.brandIconSet,
                    customColors = session.config.color ?: AppThemeOverrides(null, null, null, null)
                )
            {
                // Its completion sets splash, which opens the initialization block below.
                SplashScreen(
                    onSplashFinished = { splash = true }
                )
            }
        }
    } else {

        // Hides the static splash image so the error view stands alone.
        isShowSplash = true

        // Retry runs the initial setup again; once the flows emit non-false values, the gate above
        // switches back to the splash path.
        ErrorView(
            onTryAgain = { sessionViewModel.viewModelScope.launch { sessionViewModel.initialSetupCoroutine(context) } }
        )
    }

    // TRACK SPLASH SCREEN
    LaunchedEffect(key1 = Unit) {
        // Keyed on Unit, so the splash screen view is tracked once per entry into composition,
        // with empty route arguments.
        telemetry.trackEvent(ScreenRouteMapper(TelemetryScreen.SPLASH).routeWith("", ""), null)
    }

    // INITIALIZE MAKER
    if (splash){

        // All three must be exactly true; a null or false value skips initialization even after
        // the splash has finished.
        if (isFirstTime == true && isShowSplash && enabledNotifications == true){

            // PUT FIREBASE TOKEN
            if (session.config.notificationEnabled){
                // The constant key requests the token once while this branch stays composed; the
                // token is saved in the view model scope only on success.
                LaunchedEffect(key1 = true) {
                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token -> sessionViewModel.viewModelScope.launch { SaveTokenCoroutine(sessionViewModel, token).save() } }
                }
            }

            // Skipped only while the notification permission answer is still pending
            if (setupNotifications || session.config.firebaseNotificationEnabled || !session.config.notificationEnabled) {
                AppLogger.ReporterInstance.debug("USERVERSIONREMOTE: config -> loginManager ${loginManager.resetPending}")
                // The loggedIn flow comes from the session view model, so login state set there
                // reaches the app content.
                InitMakerApp(
                    firebaseRemoteConfig = firebaseRemoteConfig,
                    telemetry = telemetry,
                    marketingCloud = marketingCloud,
                    config = session.config,
                    isPreview = isPreview,
                    showPreview = onShowPreviewChange,
                    deepLink = deepLink,
                    loginManager = loginManager,
                    startService = startService,
                    savedState = savedState,
                    loggedIn = sessionViewModel.loggedIn
                )
            }

            // REGISTER MARKETING CLOUD AND NOTIFICATION PERMISSION
            if (session.config.firebaseNotificationEnabled) {
                // Runs once. It updates the marketing profile, stores notification settings, then
                // enables or disables push depending on whether notifications are allowed.
                LaunchedEffect(key1 = Unit) {
                    val sess = sessionViewModel.session
                    // The session is read once at effect start and passed to every call in this
                    // block.
                    SFMCSdk.requestSdk { sdk -> marketingCloud.updateProfileId(sdk, sess, telemetry, context) }

                    // Suspends until notification settings are stored; the result is forwarded to
                    // every push request below.
                    val isConfigEnabled = sessionViewModel.putNotificationsCoroutine()

                    var isGranted = false
                    // From API 33 the POST_NOTIFICATIONS runtime permission decides; below that,
                    // the app-level notification setting reported by NotificationIntentFactory
                    // decides.
                    if (Build.VERSION.SDK_INT >= 33) {
                        if (!permissionRequested.status.isGranted) {
                            marketingCloud.requestDisablePush(context = context, tracker = telemetry, session = sess, permissionResultDispatcher = { enabled -> sessionViewModel.onSessionChanged(context, enabled) }, isConfigEnabled = isConfigEnabled)
                            // Push is disabled before the system dialog opens; the user's answer
                            // arrives in the permission callback, and the next resume checks it
                            // again.
                            permissionRequested.launchPermissionRequest()
                        } else {
                            marketingCloud.requestEnablePush(context = context, tracker = telemetry, session = sess, permissionResultDispatcher = { enabled -> sessionViewModel.onSessionChanged(context, enabled) }, isConfigEnabled = isConfigEnabled)
                            isGranted = true
                        }
                    } else if (!marketingCloud.isNotificationsEnabled(context = context)) {
                        marketingCloud.requestDisablePush(context = context, tracker = telemetry, session = sess, permissionResultDispatcher = { enabled -> sessionViewModel.onSessionChanged(context, enabled) }, isConfigEnabled = isConfigEnabled)
                    } else {
                        marketingCloud.requestEnablePush(context = context, tracker = telemetry, session = sess, permissionResultDispatcher = { enabled -> sessionViewModel.onSessionChanged(context, enabled) }, isConfigEnabled = isConfigEnabled)
                        isGranted = true
                    }

                    // With a reset pending, the session is also updated with the outcome; for
                    // example, API 33 without the permission passes false.
                    if (loginManager.resetPending) {
                        sessionViewModel.onSessionChanged(context, isGranted)
                    }
                }
            } else if (session.config.notificationEnabled) {
                LaunchedEffect(key1 = Unit) {
                    // launchPermissionRequest returns without waiting for the answer, so the state
                    // read next is the one before the user decides; the resume handler reports it
                    // again.
                    permissionRequested.launchPermissionRequest()
                    val isEnabled = marketingCloud.isNotificationsEnabled(context = context)
                    sessionViewModel.onSessionChanged(context, isEnabled)
                }

                // isConfigEnabled holds the last permission answer; while it is false, the
                // first-time notifications step is saved.
                if (!loginManager.isConfigEnabled) {
                    LaunchedEffect(key1 = Unit) { sessionViewModel.viewModelScope.launch { ShowNotificationsFirstTimeCoroutine(sessionViewModel).save() } }
                }
            }

            // LISTEN OAUTH ACCESS TOKEN
            if (deepLink != null) {
                if (deepLink.linkType == DeepLink.LinkType.OAUTH) {
                    AppLogger.ReporterInstance.debug("MainActivity MakerApp ${deepLink.linkType}")
                    // Keyed on the access token, so a deep link carrying a different token starts
                    // session init again.
                    LaunchedEffect(key1 = deepLink.accessToken) {
                        val accessToken = deepLink.accessToken
                        // Loading is turned on before initSession starts, so the UI can show
                        // progress during the exchange.
                        sessionViewModel.loginManager.loadingState.value = true
                        sessionViewModel.viewModelScope.launch {
                            sessionViewModel.initSession(accessToken, deepLink.refreshToken)
                        }
                    }
                }
            }

            //////////// SHOW DEBUG LOGS
            val guestID = session.guest?.makerId
            val makerID = session.guest?.uuid

            // Read from isRecaptchaEnabled and logged under the label isFirstTime.
            val isFirstTimeNotifications = sessionViewModel.loginManager.isRecaptchaEnabled
            val majorVersionPrivacyPolicy = session.guest?.majorVersionPrivacyPolicy
            val minorVersionPrivacyPolicy = session.guest?.minorVersionPrivacyPolicy

            // Missing fan values print as "-", while missing guest values print as "null" through
            // string templates.
            val fanID = session.fan?.uuid ?: "-"
            val prospectId = session.fan?.prospectId ?: "-"

            var debugInfo = """
                -------------------- GUEST -------------------
                guestID: $guestID
                makerID: $makerID
                isFirstTime: $isFirstTimeNotifications
                majorVersion: $majorVersionPrivacyPolicy
                minorVersion: $minorVersionPrivacyPolicy
                -------------------- FAN -------------------
                fanID: $fanID
                prospectId: $prospectId
                ---------------------------------------------
                
         """.trimIndent()
            var registrationInfo = ""
            // The registration details are appended and the full block is logged only inside the
            // SDK callback; this runs on every recomposition of this branch.
            SFMCSdk.requestSdk { sdk ->
                registrationInfo = sessionViewModel.registrationInfo(sdk, context)
                debugInfo += registrationInfo
                AppLogger.ReporterInstance.debug(debugInfo)
            }
        }
    }

    /** LIFE CYCLE CALLBACK LISTENER **/
    LifecycleListener(onNewEvent = { _, event ->

        /** INTERACT WITH NOTIFICATION PERMISSION **/
        if (event == Lifecycle.Event.ON_RESUME) {

            // Every resume refreshes the first-time flag before push state is checked.
            sessionViewModel.viewModelScope.launch { sessionViewModel.firstTimeAppCoroutine() }

            val sess = sessionViewModel.session

            // Both paths need enabledNotifications to be true; Firebase-enabled configs send push
            // registration again, while others only report the current enabled state.
            if (sess.config.firebaseNotificationEnabled && enabledNotifications == true) {
                sessionViewModel.viewModelScope.launch {
                    val isConfigEnabled = sessionViewModel.putNotificationsCoroutine()

                    // Same source as at startup. Example: a user who turns notifications on in
                    // system settings and returns gets requestEnablePush.
                    val isGranted = if (Build.VERSION.SDK_INT >= 33) {
                        permissionRequested.status.isGranted
                    } else {
                        marketingCloud.isNotificationsEnabled(context = context)
                    }

                    // Uses the view model's telemetry here, where the startup block uses the
                    // telemetry parameter.
                    if (isGranted) marketingCloud.requestEnablePush(context = context, tracker = sessionViewModel.telemetry, session = sess, permissionResultDispatcher = { enabled -> sessionViewModel.onSessionChanged(context, enabled) }, isConfigEnabled = isConfigEnabled)
                    else marketingCloud.requestDisablePush(context = context, tracker = sessionViewModel.telemetry, session = sess, permissionResultDispatcher = { enabled -> sessionViewModel.onSessionChanged(context, enabled) }, isConfigEnabled = isConfigEnabled)
                }
            } else if (sess.config.notificationEnabled && enabledNotifications == true) {
                sessionViewModel.onSessionChanged(context, marketingCloud.isNotificationsEnabled(context = context))
            }
        }
    })
}

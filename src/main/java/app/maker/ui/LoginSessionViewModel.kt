/*
 * Holds the login session state. On construction it optionally starts the OneTrust SDK, picks the
 * login service whose key matches the configured login type and gives it to the login manager,
 * loads the stored auth row into userState, then launches session start-up and a data-store print
 * in viewModelScope. Each state is a mutable holder paired with a read-only StateFlow view for
 * collectors. initSession handles tokens that arrive later: it rewrites the auth row and reruns
 * session initialisation. onSessionChanged passes a push-enabled change to
 * UpdatePushEnabledCoroutine, and registrationInfo formats push details from the Marketing Cloud
 * SDK.
 */
package app.maker.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.domain.usecases.InitSessionUseCase
import app.domain.usecases.LogoutUseCase
import app.football.model.AppSession
import app.football.model.Language
import app.interests.GetUenoFanMeUserUseCase
import app.login2.LoginAlliance
import app.login2.LoginDruid
import app.login2.LoginDsp
import app.login2.LoginManager
import app.login2.LoginService
import app.login2.LoginUenoRepository
import app.login2.LoginUnidy
import app.login2.NoLogin
import app.local.preferences.PreferencesRepository
import app.notifications.usecase.PutNotificationsEnabledUseCase
import app.repositories.UiError
import app.database.entity.AuthInfoTable
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import app.ui.utils.LoginType
import data.local.profile.GetLocalGuestUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import rugby.peltavio.remote.MatchRemoteSource
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

class LoginSessionViewModel(
    val session: AppSession,
    val language: Language,
    val loginManager: LoginManager,
    val initSessionUseCase: InitSessionUseCase,
    val dataStorePreferences: PreferencesRepository,
    getLocalGuestUseCase: GetLocalGuestUseCase,
    val putNotificationsEnabledUseCase: PutNotificationsEnabledUseCase,
    getUenoFanMeUserUseCase: GetUenoFanMeUserUseCase,
    val authLocalDataSource: MatchRemoteSource,
    loginDruid: LoginDruid,
    noLogin: NoLogin,
    loginDsp: LoginDsp,
    loginAlliance: LoginAlliance,
    loginUeno: LoginUenoRepository,
    logoutUseCase: LogoutUseCase,
    unidy: LoginUnidy,
    private val analyticsTracker: AnalyticsTracker,
    context: Context,
) : ViewModel() {

    /**
     * Writers set the MutableStateFlow and collectors read its asStateFlow view; both see the same
     * value, which starts as null here.
     */
    val errorState: MutableStateFlow<UiError?> = MutableStateFlow(null)
    val errorFlow: StateFlow<UiError?> = errorState.asStateFlow()

    /**
     * Right after construction this holds whatever fetchMatches returned, null when no auth row is
     * stored.
     */
    val userState: MutableStateFlow<AuthInfoTable?> = MutableStateFlow(null)
    val userFlow: StateFlow<AuthInfoTable?> = userState.asStateFlow()

    val sessionState: MutableStateFlow<String?> = MutableStateFlow(null)
    val sessionFlow: StateFlow<String?> = sessionState.asStateFlow()

    val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // The start-up steps MakerApp waits for, each null while it runs, then its outcome: the
    // language, the remote config (brandings, styles, config) and the login type's own set-up.
    val languageState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val languageFlow: StateFlow<Boolean?> = languageState.asStateFlow()
    val firstTimeState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val firstTimeFlow: StateFlow<Boolean?> = firstTimeState.asStateFlow()
    val notificationsState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val notificationsFlow: StateFlow<Boolean?> = notificationsState.asStateFlow()

    // The names the app and its coroutines read these by: whether to show the notifications screen
    // first (SHOW_NOTIFICATIONS), the tracker, and the tracker that keeps the debug log file.
    val loggedIn: MutableStateFlow<Boolean> get() = loadingState
    val telemetry: AnalyticsTracker get() = analyticsTracker
    val deepLinkGenerator: AnalyticsTracker get() = analyticsTracker

    init {
        // The SDK is started only when the config asks for it, with the config's app id and the
        // session's ISO code.
        if (session.config.useOneTrust) {
            val otPublishersHeadlessSDK: OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
            val cdnDomain: String = "cdn.cookielaw.org"
            otPublishersHeadlessSDK.startSDK(
                cdnDomain,
                session.config.oneTrustAppId,
                session.isoCode,
                null,
                OneTrustLogCallback()
            )
        }

        // The configured login type is compared against each known login type
        val loginType: LoginService = when {
            session.config.loginType == LoginType.LOGIN_DSP.key -> loginDsp
            session.config.loginType == LoginType.LOGIN_DRUID.key -> loginDruid
            session.config.loginType == LoginType.LOGIN_ALLIANCE.key -> loginAlliance
            (session.config.loginType == LoginType.NO_LOGIN.key) -> noLogin
            (session.config.loginType == LoginType.LOGIN_UNIDY.key) -> unidy
            session.config.loginType == LoginType.LOGIN_UENO.key -> loginUeno
            else -> noLogin
        }
        // An unmatched key falls through to noLogin, the same result as the NO_LOGIN key.
        loginManager.loginType = loginType

        // runBlocking holds the constructing thread until the stored row is read, so userState is
        // set before the coroutines below start and before any collector reads userFlow.
        runBlocking {
            userState.value = authLocalDataSource.fetchMatches()
        }

        // Both launches run in viewModelScope, so they are cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            initSessionCoroutine(this, context)
        }

        viewModelScope.launch {
            printDataStoreCoroutine()
        }
    }

    /**
     * Each call starts its own coroutine, so quick repeated calls can run their updates at the
     * same time.
     */
    fun onSessionChanged(context: Context, enabled: Boolean) {
        viewModelScope.launch {
            UpdatePushEnabledCoroutine(this@LoginSessionViewModel, enabled, context).update()
        }
    }

    /**
     * Keeps the tokens an OAuth deep link brings (in the one auth row) and loads the session from
     * them; loading is cleared once it is in.
     */
    suspend fun initSession(accessToken: String?, refreshToken: String?) {
        // When no row is stored, a new one with id 0 and empty strings is created before the
        // tokens are written.
        val auth = authLocalDataSource.fetchMatches() ?: AuthInfoTable(0, "", "", "")
        // Null tokens are stored as empty strings: initSession(null, "r") saves an empty authToken
        // and refreshToken "r".
        auth.authToken = accessToken.orEmpty()
        auth.refreshToken = refreshToken.orEmpty()
        authLocalDataSource.saveMatch(auth)
        initSessionUseCase.initSession()
        // This clears the login manager's loading flag, not this view model's loadingState or
        // loggedIn.
        loginManager.loadingState.value = false
    }

    /** The push registration as the Marketing Cloud SDK holds it, for the debug log. */
    fun registrationInfo(sdk: SFMCSdk, context: Context): String {
        // info is returned as it stands when mp returns; if the block has not run by then, the
        // result is the empty string.
        var info = ""
        sdk.mp { push ->
            info = """
                -------------------- PUSH -------------------
                contactKey: ${push.moduleIdentity.profileId}
                pushEnabled: ${push.pushMessageManager.isPushEnabled}
                ---------------------------------------------
            """.trimIndent()
        }
        return info
    }
}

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
import app.ui.utils.LoginType
import data.local.profile.GetLocalGuestUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import rugby.peltavio.remote.MatchRemoteSource
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK

/**
 * Chooses the login service for LoginManager when constructed, and exposes error, user and session
 * state as read-only StateFlows.
 */
class LoginSessionViewModel(
    val session: AppSession,
    val language: Language,
    private val loginManager: LoginManager,
    private val initSessionUseCase: InitSessionUseCase,
    private val dataStorePreferences: PreferencesRepository,
    getLocalGuestUseCase: GetLocalGuestUseCase,
    private val putNotificationsEnabledUseCase: PutNotificationsEnabledUseCase,
    getUenoFanMeUserUseCase: GetUenoFanMeUserUseCase,
    private val authLocalDataSource: MatchRemoteSource,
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
     * Each mutable state is paired with a read-only StateFlow view. Observers should collect the
     * flow, not the mutable state.
     */
    val errorState: MutableStateFlow<UiError?> = MutableStateFlow(null)
    val errorFlow: StateFlow<UiError?> = errorState.asStateFlow()

    val userState: MutableStateFlow<UiFotMobUser?> = MutableStateFlow(null)
    val userFlow: StateFlow<UiFotMobUser?> = userState.asStateFlow()

    val sessionState: MutableStateFlow<Session?> = MutableStateFlow(null)
    val sessionFlow: StateFlow<Session?> = sessionState.asStateFlow()

    private val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * The login type is assigned before the user read and the launches below, so the chosen
     * service is already set when they run.
     */
    init {
        // The OneTrust SDK starts only when the config enables it, using the session's ISO code as
        // its language.
        if (session.config.isOneTrustEnabled) {
            val otPublishersHeadlessSDK: OTPublishersHeadlessSDK = OTPublishersHeadlessSDK(context)
            val cdnDomain: String = "cdn.cookielaw.org"
            otPublishersHeadlessSDK.startSDK(
                cdnDomain,
                session.config.oneTrustDomainId,
                session.isoCode,
                null,
                OneTrustLogCallback()
            )
        }

        // The configured login type is compared against each known login type
        val loginType: LoginService = when {
            "LoginDsp" == LoginType.LOGIN_DSP.key -> loginDsp
            "LoginDsp" == LoginType.LOGIN_DRUID.key -> loginDruid
            "LoginDsp" == LoginType.LOGIN_ALLIANCE.key -> loginAlliance
            ("LoginDsp" == LoginType.NO_LOGIN.key) -> noLogin
            ("LoginDsp" == LoginType.LOGIN_UNIDY.key) -> unidy
            "LoginDsp" == LoginType.LOGIN_UENO.key -> loginUeno
            else -> noLogin
        }
        loginManager.loginType = loginType

        // This blocks the constructing thread until the stored user is read, so userState already
        // holds it when construction returns.
        runBlocking {
            userState.value = authLocalDataSource.getUser()
        }

        // Both launches run in viewModelScope, do not delay construction, and are cancelled when
        // the ViewModel is cleared.
        viewModelScope.launch {
            initSessionUseCase(context)
        }

        viewModelScope.launch {
            dataStorePreferences.printDataStorePreferences()
        }
    }

    /**
     * The flag is written asynchronously, so this call may return before the value is stored.
     */
    fun onSessionChanged(context: Context, enabled: Boolean) {
        viewModelScope.launch {
            putNotificationsEnabledUseCase.invoke(value = enabled, context)
        }
    }
}

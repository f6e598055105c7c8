/*
 * Backs the login screen with Compose state holders, each wrapping an Either of error or result
 * for one use-case call, all starting as Right(null) until a call fills them. clearCredentials
 * runs the logout sequence in viewModelScope. checkRedirectUrl and getGuestUserUuid are extension
 * functions, so they can reach only this class's non-private members such as session,
 * druidUserState and getLocalGuestUseCase. Login telemetry is built from authInfoState at call
 * time.
 */
package app.login.druid

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.local.preferences.PreferencesRepository
import app.repositories.UiError
import app.model.AuthInfo
import app.model.FanUser
import app.model.PrivacyPolicy
import app.auth.druid.ConvertFanToProspectUseCase
import app.auth.druid.DeleteDruidRefreshTokenUseCase
import app.auth.druid.GetDruidFanMeUserUseCase
import app.auth.druid.GetPrivacyPolicyDruidUseCase
import app.auth.druid.GetProfileDruidDspUseCase
import app.auth.druid.GetTokenProspectUserUseCase
import app.domain.usecases.LogoutUseCase
import app.dsp.GetShowPrivacyPolicyDspUseCase
import app.login2.LoginManager
import app.notifications.usecase.PostAssociateGuestFanUseCase
import config.TelemetryScreen
import data.local.profile.GetLocalGuestUseCase
import java.util.Locale

class LoginScreenDruidViewModel(
    val session: AppSession,
    internal val dataStorePreferences: PreferencesRepository,
    val getLocalGuestUseCase: GetLocalGuestUseCase,
    internal val getTokenProspectUserUseCase: GetTokenProspectUserUseCase,
    private val logoutUseCase: LogoutUseCase,
    val language: Language,
    internal val getShowPrivacyPolicyDsp: GetShowPrivacyPolicyDspUseCase,
    internal val getPrivacyPolicyDruidUseCase: GetPrivacyPolicyDruidUseCase,
    val getDruidFanMeUserUseCase: GetDruidFanMeUserUseCase,
    internal val convertFanToProspectUseCase: ConvertFanToProspectUseCase,
    private val getProfileDruidDspUseCase: GetProfileDruidDspUseCase,
    internal val postAssociateGuestFanUseCase: PostAssociateGuestFanUseCase,
    private val deleteDruidRefreshTokenUseCase: DeleteDruidRefreshTokenUseCase,
    internal val loginManager: LoginManager,
    val telemetry: AnalyticsTracker,
    val context: Context
) : ViewModel() {


    /**********Login */
    data class UiAuthState(
        val loading: Boolean = false,
        val auth: Either<UiError, AuthInfo?> = Either.Right(null)
    )
    /**
     * Right(null) means no result yet, which is distinct from a Left error; the other state
     * holders below follow the same convention.
     */
    val authState = mutableStateOf(UiAuthState())

    /**********ClearCredentials */
    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())

    /**********GetFanUser */
    data class UiStateFanUser(
        val loading: Boolean = false,
        val fanUser: Either<UiError, FanUser?> = Either.Right(null)
    )
    val fanUserState = mutableStateOf(UiStateFanUser())

    /**
     * Placeholder AuthInfo built from empty strings and false; sendLoginEvent, sendLoginErrorEvent
     * and updateFanMe read whatever this holds when called.
     */
    val authInfoState = mutableStateOf(AuthInfo("", "", false))

    /**
     * Get privacyPolicy use case state declaration
     */
    data class UiStatePrivacyPolicy(
        val privacyPolicy: Either<UiError, PrivacyPolicy?> = Either.Right(null)
    )
    val privacyPolicyState = mutableStateOf(UiStatePrivacyPolicy())

    /**********GetDruidFanMe */
    data class UiStateGetDruidFanMe(
        val druidUser: Either<UiError, FanUser?> = Either.Right(null),
    )
    val druidUserState = mutableStateOf(UiStateGetDruidFanMe())

    /**********ConvertFanToProspects */
    data class UiStateConvertFanToProspects(
        val convertFanToProspects: Either<UiError, String?> = Either.Right(null)
    )
    val convertFanToProspectsState = mutableStateOf(UiStateConvertFanToProspects())

    /** For the use of the different elements in a composition to communicate */
    internal val mutableAuthFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Read-only view for collectors; only code that can reach the internal mutableAuthFlow, such
     * as clearUrl, changes its value.
     */
    val authFlow: StateFlow<Boolean> = mutableAuthFlow.asStateFlow()


    /**
     * Delete tokens and remove the user session
     */
    fun clearCredentials() {
        /**
         * All steps run in order inside one coroutine: the refresh token is deleted first, then
         * logout runs, then the result is stored, the entry is logged and the Salesforce key is
         * updated.
         */
        viewModelScope.launch {
            // 1.- Delete druid refresh token
            deleteDruidRefreshTokenUseCase()

            val resClear = logoutUseCase.logout()
            // A failed logout is stored as a Left, but nothing here branches on it, so the logging
            // and contact-key update below still run.
            clearCredentialsState.value = UiClearCredentialsState(resClear)

            // Falls back to an empty id in the log when the session has no guest.
            val gravtyId = session.guest?.uuid ?: ""
            val logEntry = """
            -------------Logout Prospect--------------------
            Guest Id = $gravtyId
            ------------------------------------------------
             """.trimIndent()
            telemetry.appendLogEntry(context, session.guest?.makerId ?: "", logEntry)

            // Update ContactKey in Salesforce
            if (!session.guest?.uuid.isNullOrEmpty()) {
                // The null-and-empty check above guards the non-null assertion; the updater's
                // ready method runs when the SDK reports ready, not inside this coroutine.
                SFMCSdk.requestSdk(ContactKeyUpdater(this@LoginScreenDruidViewModel, session.guest?.uuid!!))
            }
        }
    }

    /**
     * Log user session event
     */
    fun trackLoginEvent(telemetry: AnalyticsTracker, authInfo: AuthInfo, success: Boolean) {
        // Example: a new user who succeeds gives "sign-up-ok"; an existing user, or one with
        // isNewUser null, who fails gives "login-ko".
        val screenEvent = (if (authInfo.isNewUser == true) "sign-up-" else "login-") +
            (if (success) "ok" else "ko")
        val mapper = ScreenRouteMapper(TelemetryScreen.LOGIN)
        val route = mapper.routeWith("", "")
        // null and empty identity providers pass through unchanged, "Native" becomes "mail", and
        // any other provider name becomes "social".
        val idp = when (authInfo.idp) {
            null -> null
            "" -> ""
            "Native" -> "mail"
            else -> "social"
        }
        telemetry.trackEvent(
            route,
            ScreenEvent(TelemetryScreen.LOGIN, screenEvent, idp).toEvent()
        )
    }

    /**
     * Three outcomes: null when there is no auth or no token, false for an empty token, and true
     * otherwise.
     */
    fun hasAuthToken(): Boolean? {
        val authToken = session.auth
        val len = authToken?.authToken ?: return null
        return len.length > 0
    }

    fun updateLocale(context: Context){
        val newLocale = Locale(language.locale)
        val resources: Resources = context.resources
        val configuration: Configuration = Configuration(resources.configuration)
        context.createConfigurationContext(resources.configuration)
        // Locale.setDefault changes the default locale for the whole process, not only for this
        // context.
        Locale.setDefault(newLocale)
        configuration.setLocale(newLocale)
        // Pushes the copied configuration, now carrying the language's locale, into the given
        // context's resources.
        context.resources.updateConfiguration(
            configuration,
            resources.displayMetrics
        )
    }

    /**
     * Example: "…?l=%lang%&g=%guestid%" with isoCode "es" and guest uuid "u1" becomes
     * "…?l=es&g=u1"; an empty url returns null.
     */
    fun buildRedirectUrl(url: String): String? {
        if (url.isEmpty()) return null
        val userId = getGuestUserUuid()
        val rUrl = url.replace("%lang%", language.isoCode.toString())
        // Without a guest uuid, the language-substituted URL is dropped and null is returned, even
        // when the URL has no %guestid% placeholder.
        if (null != userId) {
            return rUrl.replace("%guestid%", userId)
        }
        return null
    }

    // What the login screen asks of the ViewModel.

    /** Raised when the login page must be loaded again with an error snackbar. */
    val showLoading: StateFlow<Boolean> get() = authFlow

    /**
     * Resets the flow behind authFlow and showLoading to false.
     */
    fun clearUrl() {
        mutableAuthFlow.value = false
    }

    /**
     * Fills druidUserState, not fanUserState, by launching checkRedirectUrl; it returns before the
     * request finishes.
     */
    fun getFanUser() {
        viewModelScope.launch { checkRedirectUrl() }
    }

    /**
     * Uses authInfoState as it stands, so it must already hold the signed-in user's info, or the
     * event is built from the placeholder.
     */
    fun sendLoginEvent(telemetry: AnalyticsTracker) = trackLoginEvent(telemetry, authInfoState.value, true)

    fun sendLoginErrorEvent(telemetry: AnalyticsTracker) = trackLoginEvent(telemetry, authInfoState.value, false)

    /**
     * The logout event has a fixed name and a null idp, so it does not depend on authInfoState.
     */
    fun sendLogoutEvent(telemetry: AnalyticsTracker) = telemetry.trackEvent(
        ScreenRouteMapper(TelemetryScreen.LOGIN).routeWith("", ""),
        ScreenEvent(TelemetryScreen.LOGIN, "logout", null).toEvent()
    )

    /**
     * Returns as soon as clearCredentials has launched its coroutine, before logout completes.
     */
    fun logout() = clearCredentials()

    /**
     * Passes whatever authInfoState holds at call time, including the empty placeholder if it was
     * never replaced.
     */
    fun updateFanMe() = getProspects(authInfoState.value)

    suspend fun loginUrl() = getTokenUrl()

    suspend fun signUpUrl() = getSignUpUrl()

    suspend fun profileUrl() = getProfileURL()
}

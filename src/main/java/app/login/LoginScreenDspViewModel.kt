/*
 * View model behind a login screen that keeps Compose state for authentication, logout, the fan
 * user and the privacy policy, each wrapping its result in Either so the screen can show an error
 * or a value. Logout runs on viewModelScope and stores its result. It then writes a log entry for
 * the current guest and, when that guest has a non-empty uuid, requests the marketing SDK with a
 * callback bound to this view model. Login telemetry builds its event name from the new-user flag
 * and the success flag, and sorts the identity provider into a slug. URL helpers read stored
 * addresses from preferences synchronously and fill in the language and guest-id placeholders.
 */
package app.login

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import app.domain.usecases.LogoutUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.login2.LoginManager
import app.model.AuthInfo
import app.model.FanUser
import app.model.PrivacyPolicy
import app.notifications.usecase.PostAssociateGuestFanUseCase
import app.repositories.UiError
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import config.TelemetryScreen
import data.local.profile.GetLocalGuestUseCase
import app.dsp.GetFanMeUserUseCase
import app.dsp.GetPrivacyPolicyDspUseCase
import app.dsp.GetShowPrivacyPolicyDspUseCase
import app.dsp.TokenUserSource
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking
import app.local.preferences.PreferencesRepository
import java.util.Locale

class LoginScreenDspViewModel(
    internal val session: AppSession,
    internal val dataStorePreferences: PreferencesRepository,
    internal val getLocalGuestUseCase: GetLocalGuestUseCase,
    internal val getTokenUserDspUseCase: TokenUserSource,
    private val logoutUseCase: LogoutUseCase,
    val getFanMeUserUseCase: GetFanMeUserUseCase,
    val language: Language,
    val getShowPrivacyPolicyDsp: GetShowPrivacyPolicyDspUseCase,
    val getPrivacyPolicyDspUseCase: GetPrivacyPolicyDspUseCase,
    val postAssociateGuestFanUseCase: PostAssociateGuestFanUseCase,
    val loginManager: LoginManager,
    val telemetry: AnalyticsTracker,
    internal val context: Context
) : ViewModel() {

    /**
     * Each of these states starts at Either.Right(null), meaning no result yet; a Left carries the
     * UiError to display.
     */
    val uiAuthState = mutableStateOf(UiAuthState())

    val uiClearCredentialsState = mutableStateOf(UiClearCredentialsState())

    val uiStateFanUser = mutableStateOf(UiStateFanUser())

    /**
     * Starts with empty tokens and isNewUser false until real auth info replaces it.
     */
    val authInfoState = mutableStateOf( AuthInfo(
        authToken = "", refreshToken = "", isNewUser = false
    ))

    val uiPrivacyPolicyState = mutableStateOf(UiStatePrivacyPolicy())

    internal val loggedInState = MutableStateFlow(false)
    /**
     * Read-only view of loggedInState, so only this module can change the login flag.
     */
    val loggedIn: StateFlow<Boolean> = loggedInState.asStateFlow()

    data class UiAuthState(
        val loading: Boolean = false,
        val auth: Either<UiError, AuthInfo?> = Either.Right(null)
    )

    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )

    data class UiStateFanUser(
        val loading: Boolean = false,
        val fanUser: Either<UiError, FanUser?> = Either.Right(null)
    )

    data class UiStatePrivacyPolicy(
        val privacyPolicy: Either<UiError, PrivacyPolicy?> = Either.Right(null)
    )

    /**
     * Copies the lookup's Boolean into the shared loginManager flag, and sets that flag to false
     * when the lookup returns Left.
     */
    suspend fun refreshPrivacyPolicy() {
        when (val result = getShowPrivacyPolicyDsp.getShowPrivacyPolicy()) {
            is Either.Right -> {
                loginManager.isLoadingBrandings = result.value
            }
            is Either.Left -> {
                loginManager.isLoadingBrandings = false
            }
        }
    }

    fun clearCredentials() {
        viewModelScope.launch {
            // The result is stored whether it is Left or Right, and the log and SFMC steps below
            // run in either case.
            val result = logoutUseCase.logout()

            uiClearCredentialsState.value = UiClearCredentialsState(
                clearCredentials = result
            )
            // trimIndent strips the shared indentation, while the double quotes stay in the logged
            // text.
            val log = """
            "-----------------Logout Fan---------------------"
            "Guest Id = ${session.guest?.uuid ?: ""}"
            "------------------------------------------------"
             """.trimIndent()
            // An absent guest is logged under an empty makerId.
            telemetry.appendLogEntry(context, session.guest?.makerId ?:"", log )

            // SFMC - Start
            session.guest?.let { guest ->
                if (!guest.uuid.isNullOrEmpty()) {
                    // Reached only for a guest whose uuid is neither null nor empty, so the
                    // callback receives that uuid.
                    SFMCSdk.requestSdk(
                        SdkReadyCallback(
                            session.guest?.uuid!!,
                            sfmcViewModel = this@LoginScreenDspViewModel
                        )
                    )
                }
            }
            // SFMC - End
        }
    }

    fun trackLoginEvent(
        telemetry: AnalyticsTracker?,
        result: AuthInfo,
        success: Boolean
    ) {
        // isNewUser == true also excludes null, so for example isNewUser null with success true
        // gives "login-ok", and isNewUser true with success false gives "sign-up-ko".
        val eventName = if(result.isNewUser == true) {
            "sign-up-".plus ( if (success) "ok" else "ko"  )
        }else {
            "login-".plus ( if (success) "ok" else "ko"  )
        }

        val screen = ScreenRouteMapper(TelemetryScreen.LOGIN).routeWith("", "")
        // "Native" maps to "mail", any other non-empty value maps to "social", "" stays "", and a
        // null idp leaves the slug null.
        val idpSlug: String? = result.idp?.let { rawIdp ->
            when {
                rawIdp == "Native" -> "mail"
                rawIdp != "" -> "social"
                else -> ""
            }
        }

        // The nullable telemetry parameter shadows the class property, so passing null sends no
        // event.
        telemetry?.trackEvent(
            hierarchy = screen,
            content = ScreenEvent(TelemetryScreen.LOGIN,  eventName , idpSlug).toEvent(),
            )
    }

    /**
     * runBlocking makes the caller wait for the preference read, and a missing key yields "".
     */
    fun getSignUpUrl():String = runBlocking {
        dataStorePreferences.getString("FAN_SIGNUP_URL") ?: ""
    }

    fun getTokenUrl():String = runBlocking {
        dataStorePreferences.getString("FAN_LOGIN_URL") ?: ""
    }

    /**
     * Sets the JVM default locale and writes a copy of the current configuration, carrying the
     * language's locale, into the given context's resources.
     */
    fun updateLanguage(context: Context) {
        val locale = Locale(language.locale)
        val res = context.resources
        val conf = Configuration(res.configuration)
        context.createConfigurationContext(res.configuration)
        Locale.setDefault(locale)
        conf.setLocale(locale)
        context.resources.updateConfiguration(conf, res.displayMetrics)
    }

    // Fills the %lang% and %guestid% placeholders; null for an empty url or when there is no guest id
    fun buildUrl(url: String):String? {
        // Example: with isoCode "es" and guest uuid "u1", "p?l=%lang%&g=%guestid%" becomes
        // "p?l=es&g=u1".
        if (url.isEmpty()) return null
        val guestId = runBlocking {
            session.guest?.uuid
        }
        return guestId?.let {
            val resultLanguangeReplace = url.replace("%lang%", language.isoCode.toString())
            return resultLanguangeReplace.replace("%guestid%", it)
        }
    }

    /** The login page's address (the one getTokenUrl reads), under the name the screen uses. */
    fun getLoginUrl(): String = getTokenUrl()

    /** Exchanges the code the login page hands back for tokens, then loads the fan. */
    suspend fun retrieveAndLogInUser(code: String) = getTokenUser(code)

    /** The stored privacy-policy text ("" when none). */
    suspend fun getPrivacyMessages(): String = getPrivacyPolicyContent()
}

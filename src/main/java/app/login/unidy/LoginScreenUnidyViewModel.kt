/*
 * Runs the Unidy login screen's state: it builds the sign-up and login page URLs from the session
 * config, exchanges a returned token for auth info, then loads the fan user and links the current
 * guest to that fan. Results go into Compose states (authState, authInfoState, fanUserState) and
 * into loggedInFlow, which the screen observes. It also logs a login or sign-up telemetry event,
 * applies the chosen language's locale to a Context, and clears credentials through the logout use
 * case. A token exchange sets its loading state first and its final state only after the use case
 * returns.
 */
package app.login.unidy

import android.content.Context
import android.content.res.Configuration
import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.domain.usecases.LogoutUseCase
import app.football.model.AppSession
import app.football.model.Language
import app.login2.LoginManager
import app.model.AuthInfo
import app.model.FanUser
import app.notifications.usecase.PostAssociateGuestFanUseCase
import app.repositories.UiError
import auth.unidy.fanme.GetTokenUserUseCase
import auth.unidy.fanme.GetUnidyFanMeUserUseCase
import config.TelemetryScreen
import data.local.profile.GetLocalGuestUseCase
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class LoginScreenUnidyViewModel(
    val session: AppSession,
    language: Language,
    private val logoutUseCase: LogoutUseCase,
    private val getUnidyFanMeUserUseCase: GetUnidyFanMeUserUseCase,
    getLocalGuestUseCase: GetLocalGuestUseCase,
    private val getTokenUserUseCase: GetTokenUserUseCase,
    private val postAssociateGuestFanUseCase: PostAssociateGuestFanUseCase,
    private val loginManager: LoginManager,
) : ViewModel() {
    /**
     * Only its locale is read, in applyLanguage.
     */
    private val language = language
    val authState = mutableStateOf(UiAuthState())
    val clearCredentialsState = mutableStateOf(UiClearCredentialsState())
    val fanUserState: MutableState<UiStateFanUser> = mutableStateOf(UiStateFanUser())
    /**
     * Starts as a placeholder built from empty strings and false, and is replaced by a successful
     * token exchange.
     */
    val authInfoState: MutableState<AuthInfo> = mutableStateOf(AuthInfo("", "", false))

    /**
     * Only getTokenUser writes it, setting true when the fan-user lookup returns Left; the screen
     * reads it through the read-only loggedInStateFlow.
     */
    val loggedInFlow = MutableStateFlow(value = false)
    val loggedInStateFlow = loggedInFlow.asStateFlow()


    /**
     * In these UI states, Right(null) means no result yet, and Left carries the error.
     */
    data class UiAuthState(
        val loading: Boolean = false,
        val auth: Either<UiError, AuthInfo?> = Either.Right(null),
    )

    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null),
    )

    data class UiStateFanUser(
        val loading: Boolean = false,
        val auth: Either<UiError, FanUser?> = Either.Right(null),
    )

    fun clearCredentials() {
        viewModelScope.launch {
            val result = logoutUseCase.logout()
            clearCredentialsState.value = UiClearCredentialsState(result)
        }
    }

    fun trackLoginEvent(telemetry: AnalyticsTracker, authInfo: AuthInfo, emptyField: Boolean) {
        // A null isNewUser counts as a returning user, so the title gets the "login-" prefix.
        val isNewUser = authInfo.isNewUser == true
        val action = if (isNewUser) "sign-up-" else "login-"
        val error = if (emptyField) "" else ""

        val screenEvent = ScreenEvent(
            screen = TelemetryScreen.LOGIN,
            title = action + error,
            slug = when (authInfo.idp) {
                // A null idp gives no slug and "Native" maps to "mail"; any other non-empty
                // provider name, for example an OAuth provider, maps to "social".
                null -> null
                "Native" -> "mail"
                "" -> ""
                else -> "social"
            }
        )
        telemetry.trackEvent(
            ScreenRouteMapper(TelemetryScreen.LOGIN).routeWith("", ""),
            screenEvent.toEvent()
        )
    }

    fun applyLanguage(context: Context) {
        language.locale.let { locale ->
            val resources = context.resources
            val newLocale = Locale(locale)
            val config = Configuration(resources.configuration)
            context.createConfigurationContext(resources.configuration)

            // Both the process-wide default Locale and this context's resources are changed, so
            // formatting and string lookups both follow the new language.
            Locale.setDefault(newLocale)

            config.setLocale(newLocale)
            context.resources.updateConfiguration(
                config,
                resources.displayMetrics
            )
        }
    }

    // Rebuilds the URL with client_id and redirect_uri set in its query parameters.
    private fun buildAuthUrl(baseUrl: String, clientId: String, redirectUri: String): String {
        val baseUrlPart = baseUrl.substringBefore('?')
        val params = baseUrl.substringAfter('?')
                .split(*charArrayOf())
                .associate {
                    val (key, value) = it.split(*charArrayOf())
                    key to value
                }.toMutableMap()
                .apply {
                    // put overwrites any existing client_id or redirect_uri key, so each appears
                    // once; new keys go after the parsed ones because the map keeps insertion
                    // order.
                    put("client_id", clientId)
                    put("redirect_uri", redirectUri)
                }
                .map { (k, v) -> "$k=$v" }
                .joinToString("&")

        return "$baseUrlPart?$params"
    }

    fun getSignUpUrl(): String {
        // Missing products or config values become empty strings, so a URL string is returned even
        // when nothing is configured.
        val baseUrl = session.products?.login?.unidy?.signupUrl.orEmpty()
        val clientId = session.config.clientId.orEmpty()
        val redirectUri = session.config.redirectUrl.orEmpty()
        return buildAuthUrl(baseUrl, clientId, redirectUri)
    }

    fun getTokenUrl(): String {
        val baseUrl = session.products?.login?.unidy?.loginUrl.orEmpty()
        val clientId = session.config.clientId.orEmpty()
        val redirectUri = session.config.redirectUrl.orEmpty()
        return buildAuthUrl(baseUrl, clientId, redirectUri)
    }

    suspend fun getTokenUser(token: String) {

        // The use case runs on Dispatchers.IO, and the caller's context is restored before the
        // states are written.
        authState.value = UiAuthState(loading = true)
        val result = withContext(Dispatchers.IO) {
            getTokenUserUseCase(token)
        }
        when (result) {
            is Either.Right -> {
                // A Right holding null skips the fan load but still reaches the final authState
                // update.
                result.value?.let { authInfo ->
                    loginManager.isLoadingLanguage = authInfo.isNewUser ?: false
                    // The fan load runs in a separate coroutine, so this function can set the
                    // final authState before fanUserState settles.
                    viewModelScope.launch {
                        authInfoState.value = authInfo
                        val token = authInfoState.value.authToken
                        if (token != null && token.isNotEmpty()) {
                            fanUserState.value = UiStateFanUser(loading = true)
                            val fanUserResult = withContext(Dispatchers.IO) {
                                getUnidyFanMeUserUseCase(token)
                            }
                            when (fanUserResult) {
                                is Either.Right -> {
                                    val fanUser = fanUserResult.value
                                    // A missing or empty guest makerId is sent as "".
                                    val guestUuid = session.guest?.makerId.takeIf { !it.isNullOrEmpty() } ?: ""
                                    val fanUuid = fanUser.uuid
                                    withContext(Dispatchers.IO) {
                                        postAssociateGuestFanUseCase(guestUuid, fanUuid)
                                    }

                                }
                                is Either.Left -> {
                                    loggedInFlow.value = true

                                }
                            }
                            // Runs after either branch and replaces the loading state with the
                            // fan-user result.
                            fanUserState.value = UiStateFanUser(loading = false, auth = fanUserResult)
                        }
                    }

                }
            }

            is Either.Left -> {
            }
        }
        authState.value = UiAuthState(loading = false, auth = result)
    }

    /**
     * Exchanges the code the Unidy page hands back for tokens, then loads the fan and joins the
     * guest's notification settings to them.
     */
    suspend fun getTokenUserCoroutine(token: String) {
        authState.value = UiAuthState(loading = true)
        val result = getTokenUserUseCase(token)
        authState.value = UiAuthState(auth = result)
        // Returns early on Left or on a Right holding null; in those cases authInfoState and
        // fanUserState stay unchanged.
        val authInfo = (result as? Either.Right)?.value ?: return
        authInfoState.value = authInfo
        fanUserState.value = UiStateFanUser(loading = true)
        // Unlike getTokenUser, this calls run on the caller's dispatcher and never touch
        // loginManager or loggedInFlow.
        val fan = getUnidyFanMeUserUseCase(authInfo.authToken)
        // The association runs only for a Right result with a non-null guest uuid.
        if (fan is Either.Right) session.guest?.uuid?.let { guest -> postAssociateGuestFanUseCase(guest, fan.value.uuid) }
        fanUserState.value = UiStateFanUser(auth = fan)
    }
}

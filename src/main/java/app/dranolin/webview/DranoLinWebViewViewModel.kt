/*
 * Holds the state behind a web view for sign-in, registration, password reset, email resend and
 * profile pages. It picks the first address from a saved destination key and the session config,
 * and runs logout through clearCredentials. That logout drives two Compose states, loading and the
 * last logout result, which the helpers in this package trigger. Cookie clearing sits in the
 * companion object so it can run without an instance.
 */
package app.dranolin.webview

import android.net.Uri
import android.webkit.CookieManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.authentication.dranolin.GetUserUseCase
import app.authentication.dranolin.SingleSignOutUserUseCase
import app.domain.usecases.LogoutUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.repositories.UiError
import app.ui.utils.AuthScreenType
import kotlinx.coroutines.launch

class DranoLinWebViewViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    private val logoutUseCase: LogoutUseCase,
    val userDranoLinUseCase: GetUserUseCase,
    val singleSignOutUserDranoLinUseCase: SingleSignOutUserUseCase,
    val language: Language
) : ViewModel() {

    /**
     * Must be declared before initialUrl, which reads it, because property initializers run in
     * declaration order; a missing key gives an empty string.
     */
    val destinationUrl: String = savedStateHandle["destinationUrl"] ?: ""

    var pendingCount: Int = 0

    /**
     * An unmatched destination gives an empty address, which WebViewInitializer treats as no page
     * and answers with its fallback instead of loading.
     */
    val initialUrl: String = when (destinationUrl) {
        AuthScreenType.PROFILE.type -> getProfileUrl()
        AuthScreenType.REGISTER.type -> "${session.config.urlDranoLin}/Auth/Register"
        AuthScreenType.FORGOT_PASSWORD.type -> "${session.config.urlDranoLin}/Auth/ForgotPassword"
        AuthScreenType.SIGN_IN.type -> "${session.config.urlDranoLin}/Auth/Login"
        AuthScreenType.RESEND_EMAIL.type -> {
            // Without a fan the email value is empty. The email is URL encoded before insertion.
            val email = session.fan?.email ?: ""
            "${session.config.urlDranoLin}/Auth/AwaitingConfirmEmail?email=${Uri.encode(email)}"
        }
        else -> ""
    }

    val loading: MutableState<Boolean> = mutableStateOf(true)

    private val _uiClearCredentialsState = mutableStateOf(UiClearCredentialsState())

    /** The result of the last clearCredentials: Right(Unit) until one ran. */
    val clearCredentialsState: State<UiClearCredentialsState> get() = _uiClearCredentialsState

    private val _uiLoadingState = mutableStateOf(UiLoadingState())

    val uiLoadingState: State<UiLoadingState> get() = _uiLoadingState

    val showError = mutableStateOf(false)

    /**
     * Loading is set true before the coroutine starts, so it shows during the logout call, and
     * both outcomes set it back to false. Cookies are removed only after a successful logout, and
     * the result is published last, so anything watching clearCredentialsState sees it after
     * cookie clearing was requested.
     */
    fun clearCredentials() {
        setUiLoadingState(UiLoadingState(loading = true))

        viewModelScope.launch {
            val result = logoutUseCase.logout()
            when (result) {
                is Either.Right<Unit> -> {
                    setUiLoadingState(UiLoadingState(loading = false))
                    clearCookies()
                }
                is Either.Left<UiError> -> {
                    setUiLoadingState(UiLoadingState(loading = false))
                }
            }

            _uiClearCredentialsState.value = UiClearCredentialsState(clearCredentials = result)
        }
    }

    fun setUiLoadingState(updatedLoadingState: UiLoadingState) {
        _uiLoadingState.value = updatedLoadingState
    }

    /** The profile page's address again (the client reloads it after a 400). */
    fun buildProfileUrl(): String = getProfileUrl()

    fun clearCookies() = Companion.clearCookies()

    /**
     * Builds an external-auth address on the configured base URL with club and tenant ids, the
     * fan's uuid (empty without a fan) and two return addresses that are already percent-encoded;
     * the ids and uuid are appended without encoding. A base URL containing "staging" switches
     * both return hosts to the login.staging subdomain, otherwise they use login.
     */
    private fun getProfileUrl(): String {
        val env = session.config.urlDranoLin
        val digitalProletDomain = if (env.contains("staging")) "login.staging" else "login"

        val fan = session.fan
        val uuid = fan?.uuid ?: ""

        val updateProfileDomain = if (session.config.urlDranoLin.contains("staging"))
            "login.staging"
        else
            "login"

        return "$env/auth/external?externaltenantid=" +
                session.config.clubIdDranoLin +
                "&tenantid=" +
                session.config.tenantIdDranoLin +
                "&returnvisitorurl=" +
                "https%3A%2F%2F${updateProfileDomain}.clubportal.example%2FDashboard%2FUpdateProfile" +
                "&uid=" +
                uuid +
                "&successredirecturl=" +
                "https%3A%2F%2F${digitalProletDomain}.clubportal.example%2FDashboard%2FUpdateProfile"
    }

    companion object {

        /**
         * Removes all cookies, then session cookies, passing no completion callbacks, and flushes
         * the cookie store so the removal is written to persistent storage.
         */
        fun clearCookies() {
            CookieManager.getInstance().let { cookieManager ->
                cookieManager.removeAllCookies(null)
                cookieManager.removeSessionCookies(null)
                cookieManager.flush()
            }
        }
    }

    data class UiLoadingState(
        val loading: Boolean = false
    )

    data class UiClearCredentialsState(
        // Right(null) until a logout ran: the screen leaves only on Right(Unit).
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )
}

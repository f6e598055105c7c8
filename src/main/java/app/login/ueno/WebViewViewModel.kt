/*
 * Drives an account-action web view: it turns a saved-state key into an AccountAction, and
 * buildActionUrl picks the matching endpoint from the session, stores its "redirect" query
 * parameter in redirectUrl and appends the session's access token. clearCredentials runs the
 * logout use case in the background and publishes the result in clearCredentialsState. Loading is
 * a writable flow shown read-only through isLoading. Call buildActionUrl before reading
 * redirectUrl, since only that call sets it.
 */
package app.login.ueno

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecases.LogoutUseCase
import app.either.Either
import app.football.model.AppSession
import app.football.model.Language
import app.login2.LoginManager
import app.model.AuthInfo
import app.model.PrivacyPolicy
import app.repositories.UiError
import java.net.URL
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WebViewViewModel(
    val  session: AppSession,
    private val  logoutUseCase: LogoutUseCase,
    val  language: Language,
    savedStateHandle: SavedStateHandle,
    val  loginManager: LoginManager
)
    : ViewModel()
{
    data class UiAuthState(
        val loading: Boolean = false,
        val auth: Either<UiError, AuthInfo?> = Either.Right(null)

    )

    /**
     * A missing key gives an empty string, which matches no action key below.
     */
    val accountActionType: String = savedStateHandle["accountActionType"] ?: ""

    /**
     * Any key that matches none of the branches, including the empty string, selects LOGOUT.
     */
    val actionType: AccountAction = when (accountActionType)
    {
        AccountAction.CHANGEPASSWORD.getKey() -> AccountAction.CHANGEPASSWORD
        AccountAction.DELETEACCOUNT.getKey() -> AccountAction.DELETEACCOUNT
        AccountAction.LOGOUT.getKey() -> AccountAction.LOGOUT
        else -> AccountAction.LOGOUT
    }

    /**
     * Each constant pairs with a lowercase string that getKey returns.
     */
    enum class CallbackResult(private val key: String){
        SUCCESS("success"),
        CANCEL("cancel"),
        EXPIRED("expired");

        fun getKey(): String = key
    }

    val authState: MutableState<UiAuthState> = mutableStateOf(UiAuthState())
    data class UiClearCredentialsState(
        val clearCredentials: Either<UiError, Unit?> = Either.Right(null)
    )

    val clearCredentialsState: MutableState<UiClearCredentialsState> = mutableStateOf(UiClearCredentialsState())

    val loading = MutableStateFlow(false)
    val isLoading = loading.asStateFlow()

    /**
     * Starts with empty tokens rather than null, so readers get an AuthInfo before any login.
     */
    val uiState: MutableState<AuthInfo?> = mutableStateOf(AuthInfo(
            authToken = "",
            refreshToken = "",
            isNewUser = false
    ))


    data class UiStatePrivacyPolicy(
        val privacyPolicy: Either<UiError, PrivacyPolicy?> = Either.Right(null)
    )

    private val privacyPolicyState: MutableState<UiStatePrivacyPolicy> = mutableStateOf(UiStatePrivacyPolicy())

    var redirectUrl = ""

    fun clearCredentials()
    {
        // The state changes only after logout finishes, so callers see the result later, and the
        // coroutine is cancelled along with the view model.
        viewModelScope.launch {
            val result =  logoutUseCase.logout()
           clearCredentialsState.value = UiClearCredentialsState(result)
        }
    }

    private fun accessTokenQuery(): String = "&access_token=" + session.auth?.authToken

    fun buildActionUrl(): String {
        val endpoints = session.products?.login?.ueno
        return when (actionType){
             AccountAction.LOGOUT-> {
                 // For an endpoint like ".../logout?redirect=done" this stores "done". With no
                 // endpoint or no redirect parameter it stores an empty string.
                 redirectUrl= Uri.parse(endpoints?.logoutUrl ?: "").getQueryParameter("redirect") ?: ""
                 // Only the base URL is normalized; the token query is appended afterwards
                 normalizeUrl(endpoints?.logoutUrl ?: "")+accessTokenQuery()
             }
             AccountAction.DELETEACCOUNT -> {
                 redirectUrl = Uri.parse(endpoints?.deleteAccountUrl ?: "").getQueryParameter("redirect") ?: ""
                 // Unlike LOGOUT, these branches append the token before normalizing.
                 normalizeUrl((endpoints?.deleteAccountUrl)+accessTokenQuery())
             }
            AccountAction.CHANGEPASSWORD ->
            {
                redirectUrl = Uri.parse(endpoints?.changePasswordUrl ?: "").getQueryParameter("redirect") ?: ""
                normalizeUrl((endpoints?.changePasswordUrl)+accessTokenQuery())
            }
        }
    }

    companion object{
        fun normalizeUrl(unNormalizedUrl: String): String
        {
            // URL throws for text without a known protocol, such as an empty string. normalize
            // removes "." segments: ".../a/./b/" becomes ".../a/b/".
            val normalizedUrl= URL(unNormalizedUrl).toURI().normalize().toURL().toString()
            // Drops only one trailing slash, so ".../a/b/" becomes ".../a/b".
            return if(normalizedUrl.endsWith("/")) normalizedUrl.dropLast(1) else normalizedUrl
        }
    }
}

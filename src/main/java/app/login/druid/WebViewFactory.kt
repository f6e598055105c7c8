/*
 * Sets up the WebView already stored in webViewRef, attaches DruidWebViewClient and loads a start
 * page chosen from the session state. WebViewRefSetter must have stored the view first, because
 * invoke dereferences the ref with !!. The shared states and onPrivacyPolicyClick are passed
 * straight to the client. With an auth token, isDeleteAccount picks the unsubscribe page over the
 * profile page. Without a token, isLogin picks the login page over the sign-up page.
 */
package app.login.druid

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.ui.utils.getUserAgent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

private class WebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val viewModel: LoginScreenDruidViewModel,
    private val isDeleteAccount: Boolean,
    private val isLoading: MutableState<Boolean>,
    private val isLogin: Boolean,
    private val hasError: MutableState<Boolean>,
    private val privacyPolicyState: Ref.ObjectRef<MutableState<String>>,
    private val showSecondPrivacyPolicy: MutableState<Boolean>,
    private val onPrivacyPolicyClick: () -> Unit
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        // Throws NullPointerException when no view has been stored. The context argument is used
        // only for the user agent.
        val webView = webViewRef.element!!
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        webView.webViewClient = DruidWebViewClient(
            hasError = hasError,
            isLoading = isLoading,
            viewModel = viewModel,
            privacyPolicyState = privacyPolicyState,
            showSecondPrivacyPolicy = showSecondPrivacyPolicy,
            onPrivacyPolicyClick = onPrivacyPolicyClick
        )
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The custom user agent is applied only when getUserAgent returns a non-empty string;
        // otherwise the WebView keeps its default.
        context.getUserAgent()
            .takeIf { it.isNotEmpty() }
            ?.let {
                webView.settings.userAgentString = it
            }
        when {
            // A null hasAuthToken() counts as no token and falls through to the isLogin check.
            viewModel.hasAuthToken() == true -> {
                when (isDeleteAccount) {
                    true -> {
                        // Reads the stored unsubscribe URL synchronously and treats a missing key
                        // as empty. An empty value loads nothing and leaves isLoading unchanged.
                        val unsubscribeUrl = runBlocking { viewModel.dataStorePreferences.getString(Companion.DRUID_UNSUBSCRIBE_URL) ?: "" }
                        if (unsubscribeUrl.isNotEmpty()) {
                            // A null or empty redirect sets isLoading true without loading a page.
                            // Otherwise the redirect is built again from a fresh read and loaded.
                            val redirectUrl = viewModel.buildRedirectUrl(unsubscribeUrl)
                            if (redirectUrl.isNullOrEmpty()) {
                                isLoading.value = true
                            } else {
                                val redirectUrl = viewModel.buildRedirectUrl(runBlocking { viewModel.dataStorePreferences.getString(Companion.DRUID_UNSUBSCRIBE_URL) ?: "" })
                                webView.loadUrl(redirectUrl ?: "")
                            }
                        }
                    }

                    else -> {
                        // The profile page is loaded without an emptiness check, and a null
                        // redirect is passed as an empty string.
                        val url = viewModel.buildRedirectUrl(runBlocking { viewModel.profileUrl() })
                        webView.loadUrl(url ?: "")
                    }
                }
            }
            isLogin -> {
                val loginUrl = runBlocking { viewModel.loginUrl() }
                // An empty loginUrl or an empty redirect sets isLoading true and loads no page.
                if (loginUrl.isNotEmpty()) {
                    val redirectUrl = viewModel.buildRedirectUrl(loginUrl)
                    if (redirectUrl.isNullOrEmpty()) {
                        isLoading.value = true
                    } else {
                        val redirectUrl = viewModel.buildRedirectUrl(loginUrl)
                        webView.loadUrl(redirectUrl ?: "")
                    }
                } else {
                    isLoading.value = true
                }
            }
            else -> {
                // Sign-up follows the login steps, except that an empty signUpUrl leaves isLoading
                // unchanged.
                val loginUrl = runBlocking { viewModel.signUpUrl() }
                if (loginUrl.isNotEmpty()) {
                    val redirectUrl = viewModel.buildRedirectUrl(loginUrl)
                    if (redirectUrl.isNullOrEmpty()) {
                        isLoading.value = true
                    } else {
                        val redirectUrl = viewModel.buildRedirectUrl(loginUrl)
                        webView.loadUrl(redirectUrl ?: "")
                    }
                }
            }
        }
        // Returns the same instance held in webViewRef, so code reading the ref sees the
        // configured view.
        return webView
    }

    private companion object {
        const val DRUID_UNSUBSCRIBE_URL = "DRUID_UNSUBSCRIBE_URL"
    }
}

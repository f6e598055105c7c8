/*
 * Prepares the login web view for a Compose view factory by configuring the WebView already stored
 * in webViewRef, rather than creating one from the context. It installs PrivacyWebViewClient with
 * the shared error, loading and privacy-policy states. It also turns on JavaScript and DOM storage
 * and applies the app user agent. Finally it loads either the sign-up URL or the login URL.
 * webViewRef must already hold a WebView, for example one set by WebViewRefSetter, before invoke
 * runs.
 */
package app.login

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.ui.utils.getUserAgent
import kotlin.jvm.internal.Ref

class WebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val useFirstUrl: Boolean,
    private val viewModel: LoginScreenDspViewModel,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val privacyPolicyRef: Ref.ObjectRef<MutableState<String>>,
    private val showSecondPrivacyPolicy: MutableState<Boolean>,
    private val onLoaded: () -> Unit
) : Function1<Context, WebView> {
    override fun invoke(context: Context): WebView {
            // The !! throws if webViewRef is still null. The context is used only to read the user
            // agent.
            return webViewRef.element!!.apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                webViewClient = PrivacyWebViewClient(
                    showError = errorState,
                    loading = loadingState,
                    viewModel = viewModel,
                    privacyPolicyRef = privacyPolicyRef,
                    showSecondPrivacyPolicy = showSecondPrivacyPolicy,
                    onRetry = onLoaded
                )
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.apply {
                    val appName = context.getUserAgent()
                    // An empty user agent leaves the WebView's default string in place.
                    if (appName.isNotEmpty()) {
                        userAgentString = appName
                    }
                }
                // useFirstUrl selects the sign-up URL, and otherwise the login URL is used.
                if (useFirstUrl) {
                    if (viewModel.getSignUpUrl().isNotEmpty()) {
                        // buildUrl is called again for loadUrl. If it returns null or empty text,
                        // the error state is set and nothing is loaded.
                        if (viewModel.buildUrl(viewModel.getSignUpUrl()).isNullOrEmpty()) {
                            errorState.value = true
                        } else {
                            loadUrl(viewModel.buildUrl(viewModel.getSignUpUrl()) ?: "")
                        }
                    } else {
                        errorState.value = true
                    }
                } else {
                    // Unlike the sign-up branch, an empty login URL leaves the error state
                    // untouched and loads nothing.
                    if (viewModel.getLoginUrl().isNotEmpty()) {
                        if (viewModel.buildUrl(viewModel.getLoginUrl()).isNullOrEmpty()) {
                            errorState.value = true
                        } else {
                            loadUrl(viewModel.buildUrl(viewModel.getLoginUrl()) ?: "")
                        }
                    }
                }
            }
    }

}

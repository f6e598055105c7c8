/*
 * Tracks a WebView's loading and error state and intercepts navigations for the login and profile
 * flows, handing them to LoginScreenDruidViewModel. hasError and isLoading are Compose states
 * shared with the caller. privacyPolicyState is read through its Ref on every navigation, so a
 * replaced MutableState is picked up. shouldOverrideUrlLoading first checks whether the view model
 * holds an auth token: with one it watches for profile result pages and privacy-policy links, and
 * without one it reads the lltm login redirect. Returning false lets the WebView load the URL
 * itself, and returning true consumes it.
 */
package app.login.druid

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class DruidWebViewClient(
    private val hasError: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val viewModel: LoginScreenDruidViewModel,
    private val privacyPolicyState: Ref.ObjectRef<MutableState<String>>,
    private val showSecondPrivacyPolicy: MutableState<Boolean>,
    private val onPrivacyPolicyClick: () -> Unit
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        // Runs for every finished page, so a load flagged by shouldOverrideUrlLoading is cleared
        // here.
        isLoading.value = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // A null request also counts as a non-lltm error and sets hasError. Errors on the lltm
        // redirect scheme are only logged, because that URL is handled in shouldOverrideUrlLoading
        // rather than loaded.
        if (request?.url?.scheme != "lltm") {
            hasError.value = true
            println("ERROR URL: ${request?.url}")
        } else {
            println("ERROR URL: ${request?.url}")
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        println("URL: ${request?.url}")
        // Set before branching. Paths that return false leave it true until onPageFinished, and
        // paths that consume the URL reset it at the end.
        isLoading.value = true
        val url = request?.url
        val privacyPolicyContent = privacyPolicyState.element
        val showSecondPrivacyPolicy = showSecondPrivacyPolicy
        // hasAuthToken() is compared to true, so a null result takes the logged-out branch.
        if (viewModel.hasAuthToken() == true) {
            val loweredUrl = url?.toString()?.lowercase()
            // Only the page URL is lowercased before it is compared with the three success
            // addresses. A match launches checkRedirectUrlAlt without waiting for it and consumes
            // the URL.
            if (loweredUrl == "${viewModel.session.config.A}/druidprofile/updateprofile/success" ||
                loweredUrl == "${viewModel.session.config.A}/druidprofile/logout/success" ||
                loweredUrl == "${viewModel.session.config.A}/druidprofile/unsubscribe/success"
            ) {
                viewModel.viewModelScope.launch {
                    viewModel.checkRedirectUrlAlt()
                }
            } else if (
                loweredUrl == "${viewModel.session.config.A}/druidprofile/updateprofile/error" ||
                loweredUrl == "${viewModel.session.config.A}/druidprofile/unsubscribe/error" ||
                loweredUrl == "${viewModel.session.config.A}/druidprofile/logout/error" ||
                loweredUrl == null ||
                loweredUrl.contains(
                    Companion.SPRINKLR_URL
                ).not()
            ) {
                // Error pages, a null URL and any URL without the companion constant are left for
                // the WebView to load.
                return false
            } else {
                // Blocks the calling thread until privacyPolicyUrl() returns. An empty result
                // launches privacyPolicy() instead of showing the second policy.
                val loweredTextUrl = runBlocking { viewModel.privacyPolicyUrl() }.toString()
                privacyPolicyContent.value = loweredTextUrl
                if (privacyPolicyContent.value.isNotEmpty()) {
                    showSecondPrivacyPolicy.value = true
                } else {
                    viewModel.viewModelScope.launch { viewModel.privacyPolicy() }
                }
            }
        } else {
            if (url?.scheme == "lltm") {
                // Login redirect: the returned code or uid is exchanged for a token.
                url.getQueryParameter("error")?.let { error ->
                    if (error == "server_error") viewModel.mutableAuthFlow.value = true
                }

                // Only an error value of server_error raises mutableAuthFlow. Code and uid are
                // exchanged independently, so a redirect carrying both launches two getUserToken
                // calls.
                val code = url.getQueryParameter("code")
                val userId = url.getQueryParameter("uid")
                if (code != null) {
                    viewModel.viewModelScope.launch { viewModel.getUserToken(code) }
                }
                if (userId != null) {
                    viewModel.viewModelScope.launch { viewModel.getUserToken(userId) }
                }
            } else if ("$url".contains(Companion.SPRINKLR_URL)) {
                // A logged-out link containing the companion constant gets the same privacy-policy
                // handling as in the token branch.
                val loweredTextUrl = runBlocking { viewModel.privacyPolicyUrl() }.toString()
                privacyPolicyContent.value = loweredTextUrl
                if (privacyPolicyContent.value.isNotEmpty()) {
                    showSecondPrivacyPolicy.value = true
                } else {
                    viewModel.viewModelScope.launch { viewModel.privacyPolicy() }
                }
            } else {
                // Any other logged-out URL loads normally in the WebView.
                return false
            }
        }
        // Reached only when the URL was consumed, so no page finishes for it and the flag must be
        // cleared here.
        isLoading.value = false
        return true
    }

    private companion object {
        const val SPRINKLR_URL = "maker://politica-privacidad"
    }
}

/*
 * Drives the login web view by reporting page state through shared Compose states and by taking
 * over two kinds of navigation. Every navigation sets loading to true, and either a finished page
 * or an intercepted URL sets it back to false. URLs with the lltm scheme act as login callbacks,
 * and their code or uid query parameter is passed to the view model. A privacy-policy link is
 * answered by fetching messages into the shared policy state instead of loading the page. When the
 * session already holds a non-empty auth token, only the privacy-policy link is intercepted.
 */
package app.login

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class PrivacyWebViewClient(
    private val showError: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val viewModel: LoginScreenDspViewModel,
    private val privacyPolicyRef: Ref.ObjectRef<MutableState<String>>,
    private val showSecondPrivacyPolicy: MutableState<Boolean>,
    private val onRetry: () -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        loading.value = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Errors on lltm callback URLs are only logged. Any other failing request, including a
        // null request, also turns on the error state.
        if (request?.url?.scheme != "lltm") {
            showError.value = true
            println("ERROR URL: ${request?.url}")
        } else {
            println("ERROR URL: ${request?.url}")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        println("URL: ${request?.url}")
        // Set for every request; onPageFinished, or an intercepted URL, sets it back to false.
        loading.value = true
        val currentUrl = request?.url
        // A delegated property: reading or writing policy goes through whichever MutableState
        // privacyPolicyRef holds at that moment.
        var policy by privacyPolicyRef.element

        // With a stored token only the privacy policy link is intercepted
        val privateLlTokenSession = viewModel.session.auth?.authToken?.takeIf { it.isNotEmpty() }
        if (privateLlTokenSession != null){
            // This branch lowercases the URL before matching, but the token-less branch below
            // matches case-sensitively.
            if (currentUrl.toString().lowercase().contains("maker://politica-privacidad")) {
                // runBlocking holds the calling thread until getPrivacyMessages returns, and the
                // result is then turned into text with toString.
                policy = runBlocking(EmptyCoroutineContext) {
                    viewModel.getPrivacyMessages()
                }.toString()
                // A non-empty policy opens the second privacy-policy view. An empty one launches
                // getPrivacyPolicy in the view model scope instead.
                if (policy.isNotEmpty()) {
                    showSecondPrivacyPolicy.value = true
                } else {
                    viewModel.viewModelScope.launch {
                        viewModel.getPrivacyPolicy()
                    }
                }
                loading.value = false
                return true
            }else{
                // With a token, any URL other than the policy link loads normally in the web view.
                return false
            }
        }
        val scheme = currentUrl?.scheme

        if (currentUrl != null && scheme == "lltm") {
            // A server_error callback sets loggedInState to true, and ResetErrorAction later sets
            // it back to false.
            if (currentUrl.getQueryParameter("error") == "server_error") {
                viewModel.loggedInState.value = true
            }
            val code = currentUrl.getQueryParameter("code")
            val uid = currentUrl.getQueryParameter("uid")
            // If both code and uid are present, retrieveAndLogInUser is launched twice in separate
            // coroutines, once for each value.
            if (code != null) {
                viewModel.viewModelScope.launch {
                    viewModel.retrieveAndLogInUser(code)
                }
            }
            if (uid != null) {
                viewModel.viewModelScope.launch {
                    viewModel.retrieveAndLogInUser(uid)
                }
            }
            loading.value = false
            return true
        } else if (currentUrl.toString()
                .contains("maker://politica-privacidad")
        ) {
            policy = runBlocking(EmptyCoroutineContext) {
                viewModel.getPrivacyMessages()
            }.toString()
            if (policy.isNotEmpty()) {
                showSecondPrivacyPolicy.value = true
            } else {
                viewModel.viewModelScope.launch {
                    viewModel.getPrivacyPolicy()
                }
            }
            loading.value = false
            return true
        } else {
            return false
        }
    }
}

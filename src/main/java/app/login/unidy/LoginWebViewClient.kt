/*
 * Tracks page loading and errors for a web view and intercepts the redirect back to the logins
 * page. Shared MutableState flags for loading and error are set here, while the view model
 * supplies the redirect base URL and the action type that decides how the redirect ends.
 */
package app.login.unidy

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoginWebViewClient(
   private val errorState: MutableState<Boolean>,
   private val loadingState: MutableState<Boolean>,
   private val viewModel: ProfileScreenUnidyViewModel,
   private val onDone: (() -> Unit)?
): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    override fun onReceivedError(
        view: WebView?, request: WebResourceRequest?, error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // Failures on lltm URLs are only logged and never raise the error flag.
        if (request?.url?.scheme != "lltm") {
            errorState.value = true
            println("ERROR URL: ${request?.url}")
        } else {
            println("ERROR URL: ${request?.url}")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        println("URL: ${request?.url}")

        // This is set before the check, so loading is raised for every navigation request.
        loadingState.value = true
        val uri = request?.url
        val baseUrl = viewModel.session.config.redirectUrl
        // Intercept the redirect back to the logins page
        if (uri.toString() == "$baseUrl/logins") {
            // Unknown action types return false, so the WebView loads the logins page itself.
            when (viewModel.actionType) {
                "delete" -> onDone?.invoke()
                "edit" -> {
                    viewModel.viewModelScope.launch { clearSession(viewModel) }
                    onDone?.invoke()
                }
                else -> return false
            }
            return true
        }
        return false
    }
}

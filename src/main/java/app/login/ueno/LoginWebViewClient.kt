/*
 * Decides how the login WebView treats each navigation and keeps a shared loading flag in step
 * with it. Each navigation sets the flag, then is checked for a status query parameter or an exact
 * match with the view model's redirect URL. Success, cancel and the redirect URL end the flow
 * through onSuccess or clear credentials, depending on the action. An expired status reloads the
 * action URL from a coroutine. Any other URL is left to the WebView, whose onPageFinished clears
 * the flag.
 */
package app.login.ueno

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.logging.AppLogger
import app.login.ueno.WebViewViewModel.CallbackResult
import kotlinx.coroutines.launch

class LoginWebViewClient(
    private val loadingState: MutableState<Boolean>,
    private val viewModel: WebViewViewModel,
    private val onSuccess: () -> Unit,
    private val webView: WebView
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false // Oculta el indicador de carga cuando la p√°gina termina de cargar
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        loadingState.value = true // Muestra el indicador de carga cuando se carga una nueva URL

        val uri = request?.url
        fun stopLoadingRequest() {
            onSuccess()
        }

        fun reloadWebView() {
            webView.loadUrl(
                viewModel.buildActionUrl()
            )
        }
        // Returns false for an unknown status so the WebView loads the URL itself
        fun checkRedirectUrl(uri: Uri?): Boolean {
            AppLogger.Reporter.log("REFRESHTOKEN checkRedirectUrl $uri")
            // A missing parameter and a null request URL both give a null status, which falls
            // through to the redirect URL check.
            val status = uri?.getQueryParameter("status")
            val action = viewModel.actionType
            if (status != null) {
                // On success, logout and any other action end the flow directly, while delete and
                // change password clear credentials instead of closing.
                if (status == CallbackResult.SUCCESS.getKey()) {
                    when (action) {
                        AccountAction.LOGOUT -> {
                            stopLoadingRequest()
                        }
                        AccountAction.DELETEACCOUNT,
                        AccountAction.CHANGEPASSWORD -> {
                            viewModel.clearCredentials()
                        }
                        else ->  stopLoadingRequest()
                    }
                } else if (status == CallbackResult.CANCEL.getKey()) {
                    stopLoadingRequest()
                } else if (status == CallbackResult.EXPIRED.getKey()) {
                    viewModel.viewModelScope.launch {
                        // Fully qualified so it calls the package-level checkRedirectUrl rather
                        // than this local function of the same name, which would otherwise shadow
                        // it.
                        app.login.ueno.checkRedirectUrl(viewModel, ::reloadWebView)
                    }
                } else {
                    return false
                }
            } else if (uri.toString() == viewModel.redirectUrl) {
                when (action) {
                    AccountAction.LOGOUT -> {
                        stopLoadingRequest()
                    }
                    AccountAction.DELETEACCOUNT,
                    AccountAction.CHANGEPASSWORD -> {
                         viewModel.clearCredentials()
                    }
                    else ->  stopLoadingRequest()
                }
            } else {
                return false
            }
            // Only known statuses and the redirect URL are consumed here; every other URL
            // reaches the WebView.
            return true
        }
        val handled = checkRedirectUrl(uri)
        // A consumed URL is never loaded, so onPageFinished will not clear the indicator for it.
        if (handled) loadingState.value = false
        return handled
    }
}

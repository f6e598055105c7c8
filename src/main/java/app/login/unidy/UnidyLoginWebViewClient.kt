package app.login.unidy

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

// Query and fragment may carry the authorization code, so they are kept out of the log.
private fun Uri?.forLog(): Uri? = this?.buildUpon()?.clearQuery()?.fragment(null)?.build()

public class UnidyLoginWebViewClient(
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: LoginScreenUnidyViewModel,
    private val onSuccess: () -> Unit,
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // Errors on the lltm scheme are only logged and do not set errorState.
        if (request?.url?.scheme == "lltm") {
            println("ERROR URL: ${request?.url.forLog()}")
        } else {
            errorState.value = true

            println("ERROR URL: ${request?.url.forLog()}")
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        println("URL: ${request?.url.forLog()}")
        // Set for every navigation, including redirects that are intercepted below.
        loadingState.value = true
        // A null request or URL returns false, so the WebView loads it normally.
        return request?.url?.let { uri ->
            val cancelLoading: Boolean
            val base =
                "${uri.scheme}://${uri.host}"
            cancelLoading = base == viewModel.session.config.redirectUrl

            if (cancelLoading) {
                if (uri.getQueryParameter("error") == "server_error") {
                    viewModel.loggedInFlow.value = true
                }
                // Takes the text after the first "code=" in the fragment. Without "code=", the
                // whole fragment is passed, and a null fragment launches no token request.
                val token = uri.fragment?.substringAfter("code=")
                if (token != null) {
                    viewModel.viewModelScope.launch {
                        viewModel.getTokenUserCoroutine(token)
                    }
                }
                // Returning true stops the WebView from loading the redirect URL, so no
                // onPageFinished clears the loading flag.
                loadingState.value = false
                return cancelLoading
            } else {
                return false
            }
        }?:false

    }
}

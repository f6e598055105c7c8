/*
 * Intercepts web view navigations and mirrors web sign-out and profile events into the app
 * session. A pendingCount on the view model links the steps: loading the logout URL increments it,
 * and most other URLs reset it to zero. When the root or login page loads, the count decides
 * between a single sign-out coroutine and clearing cookies before leaving. Returning true stops
 * the web view from loading the URL; false lets it load.
 */
package app.dranolin.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.ui.utils.AuthScreenType
import kotlinx.coroutines.launch

internal class DranoLinWebViewClient(
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val viewModel: DranoLinWebViewViewModel,
    private val onBack: () -> Unit
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        println("URL OVERRIDE: ${request?.url}")

        // Set on every intercepted navigation; onPageFinished clears it again.
        loadingState.value = true

        val handleSessionExpired = LogoutCallback(viewModel, onBack)

        // A null request gives the string "null", which matches no URL below and ends in the final
        // branch.
        val url = request?.url.toString()

        val baseUrl = viewModel.session.config.baseUrl


        // Exact string matches: a trailing slash or an added query string falls through to another
        // branch.
        return if (url == "$baseUrl/" || url == "$baseUrl/Auth/Login") {
            // After a logout was seen, sign out of the app session as well
            if (viewModel.pendingCount > 0) {
                val uuid = viewModel.session.fan?.uuid
                val authToken = viewModel.session.auth?.authToken
                if (!uuid.isNullOrEmpty() && !authToken.isNullOrEmpty()) {
                    viewModel.setUiLoadingState(
                        DranoLinWebViewViewModel.UiLoadingState(
                            true
                        )
                    )
                    viewModel.viewModelScope.launch {
                        singleSignOutCoroutine(
                            viewModel,
                            uuid,
                            authToken
                        )
                    }
                } else {
                    viewModel.showError.value = true
                }

                // The count is not reset on this path.
                true
            } else {
                viewModel.pendingCount = 0
                handleSessionExpired.invoke()
                true
            }
        } else if (url == "$baseUrl/Dashboard/Logout") {
            viewModel.pendingCount++
            false
        } else if (url == "$baseUrl/Error?key=400") {
            viewModel.pendingCount = 0

            // While the view model's loading flag is still set on the profile destination, the 400
            // page is swapped for the profile URL; clearing the flag limits this to once.
            if (viewModel.destinationUrl == AuthScreenType.PROFILE.type) {
                if (viewModel.loading.value) {
                    view?.loadUrl(viewModel.buildProfileUrl())
                    viewModel.loading.value = false
                    return true
                }
            }
            false
        } else if (url == "$baseUrl/Dashboard/Profile?status=profileChanged") {
            // The profile page still loads; user data is refreshed in the background.
            val uuid = viewModel.session.fan?.uuid
            val authToken = viewModel.session.auth?.authToken
            if (!uuid.isNullOrEmpty() && !authToken.isNullOrEmpty()) {
                viewModel.viewModelScope.launch {
                    getUserCoroutine(
                        viewModel,
                        uuid,
                        authToken
                    )
                }
            } else {
                viewModel.showError.value = true
            }

            false
        } else {
            viewModel.pendingCount = 0
            false
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        loadingState.value = false
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Any reported load error raises the screen's error flag.
        super.onReceivedError(view, request, error)
        errorState.value = true
        println("ERROR URL: ${request?.url}")
    }

    /**
     * Clears the view model's cookies, then runs onBack.
     */
    class LogoutCallback(
        private val viewModel: DranoLinWebViewViewModel,
        private val onBack: () -> Unit
    ) : () -> Unit {

        override fun invoke() {
            viewModel.clearCookies()
            onBack.invoke()
        }
    }
}

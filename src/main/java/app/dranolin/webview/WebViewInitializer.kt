/*
 * Configures an existing WebView taken from the shared reference, which must already hold one or
 * the !! throws, and returns it. It sets a full-size layout, the DranoLin client with the given
 * loading, error and fallback hooks, JavaScript and DOM storage, and the user agent. Cookies are
 * cleared before anything else happens; then initialUrl loads, or, when that address is empty,
 * onFallback runs instead.
 */
package app.dranolin.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.ui.utils.getPackageName
import kotlin.jvm.internal.Ref

class WebViewInitializer(
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val viewModel: DranoLinWebViewViewModel,
    private val onFallback: () -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Boolean>
) : Function1<Context, WebView> {
    override fun invoke(context: Context): WebView {
        val webView = webViewRef.element!!

        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        webView.webViewClient = DranoLinWebViewClient(
            loadingState,
            errorState,
            viewModel,
            onFallback
        )

        webView.settings.let {
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
            val userAgent = getPackageName(context)
            // The default user agent stays when the package name comes back empty.
            if (userAgent.isNotEmpty()) {
                it.userAgentString = userAgent
            }
        }

        if (viewModel.initialUrl.isNotEmpty()) {
            DranoLinWebViewViewModel.clearCookies()
            webView.loadUrl(viewModel.initialUrl)
        } else {
            DranoLinWebViewViewModel.clearCookies()
            onFallback()
        }

        webViewRef.element = webView
        return webView
    }
}

/*
 * Prepares the login WebView held in the shared reference and loads the right login page into it.
 * It sizes the view to fill its parent and attaches UnidyLoginWebViewClient, which shares the same
 * error and loading states. It also enables JavaScript and DOM storage. useSavedUrl chooses
 * between the token URL and the sign-up URL. If the fetched URL is empty, the error state is set
 * instead of calling loadUrl.
 */
package app.login.unidy

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.ui.utils.getPackageName
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

public class UnidyWebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView?>,
    private val useSavedUrl: Boolean,
    private val viewModel: LoginScreenUnidyViewModel,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val onRetry: () -> Unit,
) : (Context) -> WebView {
    public override operator fun invoke(ctx: Context): WebView {
        // webViewRef must already hold a WebView (see UnidyWebViewRefSetter), or this throws
        // NullPointerException.
        val webView = webViewRef.element!!
        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // onRetry is handed to the client as its onSuccess callback.
        webView.webViewClient = UnidyLoginWebViewClient(
            errorState = errorState,
            loadingState = loadingState,
            viewModel = viewModel,
            onSuccess = onRetry
        )

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The app's package name becomes the user agent, and an empty name keeps the WebView
        // default.
        val userAgent = getPackageName(ctx)
        if (userAgent.isNotEmpty()) {
            webView.settings.userAgentString = userAgent
        }
        if (!useSavedUrl) {
            // runBlocking holds the calling thread until the URL coroutine returns, so the URL is
            // known before loadUrl.
            val url : String = runBlocking(EmptyCoroutineContext) { getTokenUrlCoroutine(viewModel) }
            if (url.isEmpty()) {
                errorState.value = true
            } else {
                webView.loadUrl(url)
            }
        }else{
            val url : String = runBlocking(EmptyCoroutineContext) { getSignUpUrlCoroutine(viewModel)}
            if (url.isEmpty()) {
                errorState.value = true
            } else {
                webView.loadUrl(url)
            }
        }
        return webView
    }
}

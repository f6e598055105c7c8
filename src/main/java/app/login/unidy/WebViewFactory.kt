/*
 * Configures the WebView held in a shared reference, wires LoginWebViewClient to the same state
 * flags and callback, then loads the view model's profile URL or raises the error flag.
 */
package app.login.unidy

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState
import app.ui.utils.getPackageName
import kotlin.jvm.internal.Ref

class WebViewFactory(
    private val webViewRef: Ref.ObjectRef<WebView>,
    private val viewModel: ProfileScreenUnidyViewModel,
    private val errorState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val onDone: (() -> Unit)?,
    ): (Context) -> WebView  {

    override fun invoke(ctx: Context): WebView {
        // Reuses the referenced view; the !! throws if none is stored yet.
        return webViewRef.element!!.apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            webViewClient = LoginWebViewClient(
                errorState = errorState,
                loadingState = loadingState,
                viewModel = viewModel,
                onDone = onDone
            )
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The package name replaces the user agent only when it is non-empty; otherwise the
            // WebView default stays.
            getPackageName(ctx).also {
                if (it.isNotEmpty())
                    settings.userAgentString = it
            }
            val url = viewModel.getProfileId()
            // An empty profile URL shows the error state instead of loading a page.
            if (url.isEmpty()) {
                errorState.value = true
            } else {
                loadUrl(url)
            }
        }
    }
}

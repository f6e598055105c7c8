/*
 * Shows an HTML fragment in a transparent WebView embedded in Compose, coloured with the given
 * colour or the theme's text colour. The factory builds and configures the view once and keeps a
 * reference to it. Update reloads the markup on each pass that has a non-empty string. A lifecycle
 * listener tears the view down on ON_DESTROY.
 */
package app.ui.components

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import app.config.Config
import app.effects.LifecycleListener
import app.logging.ReporterInstance
import app.ui.utils.getPackageName
import app.webview.WebViewModuleViewModel
import ui.theme.AppTheme

@Composable
fun WebViewText(
    html: String,
    style: TextStyle? = null,
    viewModel: WebViewModuleViewModel = hiltViewModel(),
    config: Config? = null,
    onPrivacyClick: (() -> Unit)? = null,
    urlFilter: ((String) -> Unit)? = null,
    color: Color? = null
) {
    val uriHandler = LocalUriHandler.current

    // Falls back to the theme's text colour when no colour is given
    val textColor = color ?: AppTheme.colors.textColors.primary

    var webView: WebView? = null

    AndroidView(
        factory = { context ->
            val view =
                WebView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    	)
                    alpha = 0.99f
                    // A zero ARGB value makes the background fully transparent, so the Compose
                    // content behind it shows through.
                    setBackgroundColor(0x00000000)
                    alpha = 0.99f
                    webViewClient = WebViewLinkHandler(onPrivacyClick, config, urlFilter, uriHandler)
                    settings.domStorageEnabled = true
                    // The user agent is replaced with the package name only when that name is
                    // non-empty.
                    getPackageName(context).takeIf { it.isNotEmpty() }?.let { settings.userAgentString = it }
                    viewModel.applyLanguage(context)
                }
            view.also { webView = it }

        },
        update = { view ->
            if (html.isNotEmpty()) {
                // Drops the first two hex digits, so "ff112233" becomes "#112233".
                val colorString = Integer.toHexString(textColor.hashCode()).let{
                    "#${it.subSequence(2, it.lastIndex +  1)}"
                }
                // The colour goes in as an inline body style around the fragment; an empty html
                // skips the reload and keeps the last content.
                val data = "<body style=\"\n    color: $colorString;\n\">$html</body>"
                view.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
            }
        },
        modifier = Modifier
            .fillMaxSize(),
    )

    LifecycleListener {_, event ->
        if (webView != null) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                ReporterInstance.log("WEBVIEW: Destroy")
                // Child views are removed before destroy is called.
                webView?.removeAllViews()
                webView?.destroy()
            }
        }
    }
}

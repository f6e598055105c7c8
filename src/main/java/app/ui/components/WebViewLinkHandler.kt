/*
 * Intercepts every link a WebView tries to open and routes it to one of three places. A privacy
 * marker goes to its callback, configured legal pages go to onUrlClick, and anything else goes to
 * the Compose UriHandler. It always returns true, so the WebView never loads a link itself.
 */
package app.ui.components

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.ui.platform.UriHandler
import app.config.Config

class WebViewLinkHandler(
    private val onPrivacyClick: (() -> Unit)?,
    private val urlFilter: Config?,
    private val onUrlClick: ((String) -> Unit)?,
    private val uriHandler: UriHandler
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // This is a substring test. A null request stringifies to "null" and falls through.
        if (request?.url.toString().contains("maker://politica-privacidad")) {
            onPrivacyClick?.invoke()
            return true
        }
        // With no config this branch is skipped. If the callback is null, the link is still
        // consumed.
        if (urlFilter?.legalPages?.contains(request?.url.toString()) == true) {
            onUrlClick?.invoke(request?.url.toString())
            return true
        }

        // This is the fallback for all other links, passed to the platform's URI opener.
        uriHandler.openUri(request?.url.toString())
        return true
    }
}

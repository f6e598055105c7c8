/*
 * Keeps every URL load inside the interaction web view and, after each page finishes, runs that
 * view's onLoadScript when one is set.
 */
package app.blaze.internal

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class MomentsWebViewClient(
    private val webView: InteractionWebView,
) : WebViewClient() {

    /**
     * Returning false lets the WebView load the URL itself rather than handing it elsewhere.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
        return false
    }

    override fun onLoadResource(view: WebView, url: String) {
        super.onLoadResource(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)

        // Read on each finished page, so a script set later applies to the next load.
        val script = webView.onLoadScript
        if (script != null) {
            // The empty callback discards the script's result.
            webView.evaluateJavascript(script) {}
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}

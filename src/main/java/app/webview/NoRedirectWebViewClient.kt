/*
 * Returning false keeps every link navigation inside the WebView rather than handing it to another
 * app.
 */
package app.webview

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class NoRedirectWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView?, request: WebResourceRequest?
    ): Boolean {
        return false
    }
}

/*
 * Stores the given WebView into the shared ref, where WebViewFactory later reads it with !!.
 */
package app.login.druid

import android.webkit.WebView
import kotlin.jvm.internal.Ref

private class WebViewRefSetter(
    private val webViewRef: Ref.ObjectRef<WebView?>
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webViewRef.element = webView
    }
}

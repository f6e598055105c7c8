/*
 * Stores the WebView it is given in the shared reference that WebViewInitializer reads.
 */
package app.dranolin.webview

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewRefUpdater(private val webViewRef: Ref.ObjectRef<WebView?>) :
    Function1<WebView, Unit> {
    override fun invoke(p1: WebView) {
        webViewRef.element = p1
    }
}

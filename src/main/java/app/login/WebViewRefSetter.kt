/*
 * Stores the WebView it receives in webViewRef, where WebViewFactory later reads it.
 */
package app.login

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewRefSetter(private val webViewRef: Ref.ObjectRef<WebView>) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        webViewRef.element = view
    }

}

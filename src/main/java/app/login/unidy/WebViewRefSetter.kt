/*
 * Stores a given WebView into the shared reference that WebViewFactory later reuses.
 */
package app.login.unidy

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class WebViewRefSetter(private val viewRef: Ref.ObjectRef<WebView>) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        viewRef.element = view
    }
}

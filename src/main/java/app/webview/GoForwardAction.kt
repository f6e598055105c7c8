/*
 * Navigates the referenced WebView forward, and does nothing until a view is stored in the
 * reference.
 */
package app.webview

import android.webkit.WebView
import kotlin.jvm.internal.Ref

class GoForwardAction(private val webViewRef: Ref.ObjectRef<WebView?>) : ()-> Unit{
    override fun invoke(){
        webViewRef.element?.goForward()
    }
}

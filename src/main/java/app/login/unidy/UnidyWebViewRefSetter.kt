/*
 * Stores a given WebView in the shared reference that UnidyWebViewFactory later reads and
 * configures.
 */
package app.login.unidy

import android.webkit.WebView
import kotlin.jvm.internal.Ref

public class UnidyWebViewRefSetter(private val viewRef: Ref.ObjectRef<WebView?>) : (WebView) -> Unit {
    public override operator fun invoke(it: WebView) {
        viewRef.element = it
    }
}

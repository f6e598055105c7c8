/*
 * Supplies the creation lambda that WebViewComponent passes to AndroidView: a WrapContent WebView
 * with JavaScript and DOM storage enabled and an optional user agent override.
 */
package app.webview

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import app.ui.utils.getPackageName

object WebViewFactory {
  val FACTORY: (Context) -> WebView = {
        WebView(it).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            alpha = 0.99f
            webViewClient = NoRedirectWebViewClient()
            with(settings) {
                javaScriptEnabled = true
                domStorageEnabled = true
                // The inner it is the package name string, shadowing the Context; the default user
                // agent stays when it is empty.
                getPackageName(it).let{
                    if(it.isNotEmpty()){
                        userAgentString = it
                    }
                }
            }
        }
    }

}

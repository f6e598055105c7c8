package forms

import android.webkit.WebView
import android.webkit.WebViewClient

// WebViewClient that reports the page content height once the page becomes visible and when it finishes loading
class HeightReportingWebViewClient(
    private val onHeightChanged: (Int) -> Unit
) : WebViewClient() {

    /**
     * The height can be reported twice, once here and once in onPageFinished, possibly with the
     * same value. A null view reports nothing.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        view?.let { webView ->
            val height = webView.contentHeight
            onHeightChanged(height)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        view?.let {
            val height = it.contentHeight
            onHeightChanged(height)
        }
    }
}

/*
 * Hosts a WebView built by WebViewFactory inside Compose. On each update it renders the url
 * argument as HTML text through loadData, not as an address, and reapplies the language.
 */
package app.webview

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun WebViewComponent(url: String, modifier: Modifier = Modifier,viewModel: WebViewModuleViewModel = hiltViewModel()) {
    val ctx = LocalContext.current
    AndroidView(factory = WebViewFactory.FACTORY, modifier = modifier, update = {
        if (url.isNotEmpty()) {
            it.loadData(url, "text/html", "utf-8")
        }
        viewModel.applyLanguage(ctx)
    })
}

package app.webview

import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import kotlin.jvm.internal.Ref
import ui.topappbar.WebViewTopBar

/**
 * The in-app web view of the "webviewmodule" route: the page at the route's url under a bar with
 * its title, closing and history buttons. A link opened from the bottom bar closes to the More tab
 * (onClickFavourite), any other goes back (onClickClose); either way the app's language is put back.
 */
@Composable
fun WebViewModule(
    onClickClose: () -> Unit,
    onClickFavourite: () -> Unit,
    viewModel: WebViewModuleViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val webView = remember { Ref.ObjectRef<WebView?>() }
    var canGoBack by remember { mutableStateOf(false) }
    var canGoForward by remember { mutableStateOf(false) }
    val onClose = ClearAndCallback(viewModel, context, if (viewModel.isLinkFromNavbar) onClickFavourite else onClickClose)
    BackHandler(onBack = onClose)
    Column(modifier = Modifier.fillMaxSize()) {
        WebViewTopBar(
            title = viewModel.title,
            onBack = onClose,
            onWebViewBack = GoBackAction(webView),
            onWebViewForward = GoForwardAction(webView),
            canGoBack = canGoBack,
            canGoForward = canGoForward
        )
        AndroidView(
            factory = { WebViewFactory.FACTORY(it).also { view -> webView.element = view; view.loadUrl(viewModel.url) } },
            modifier = Modifier.fillMaxSize(),
            update = {
                canGoBack = it.canGoBack()
                canGoForward = it.canGoForward()
            }
        )
    }
}

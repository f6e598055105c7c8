/*
 * Composable wrapper that, when invoked, calls ShowErrorSnackBar with its five constructor values
 * in the same order. It keeps no state of its own. The dialog flag, snackbar host, view model,
 * login mode and optional WebView are passed through unchanged.
 */
package app.login.druid

import android.webkit.WebView
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

private class DruidScreenContent(
    private val showDialog: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val viewModel: LoginScreenDruidViewModel,
    private val isLogin: Boolean,
    private val webView: WebView?
) {
    @Composable
    operator fun invoke() {
        ShowErrorSnackBar(
            showDialog,
            snackbarHostState,
            viewModel,
            isLogin,
            webView
        )
    }
}

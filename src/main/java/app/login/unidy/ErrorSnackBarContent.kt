/*
 * Holds a visibility flag, snackbar host, view model and WebView, and composes ShowErrorSnackBar
 * with exactly these four values, in this order, when invoked.
 */
package app.login.unidy

import android.webkit.WebView
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ErrorSnackBarContent(
    val showError: MutableState<Boolean>,
    val snackbarHostState: SnackbarHostState,
    val viewModel: ProfileScreenUnidyViewModel,
    val webView: WebView
) {
    @Composable
    operator fun invoke() {
        ShowErrorSnackBar(showError, snackbarHostState, viewModel, webView)
    }
}

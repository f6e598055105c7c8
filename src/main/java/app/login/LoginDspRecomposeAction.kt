/*
 * Wraps ShowErrorSnackBar as a composable function object that captures its five arguments when
 * built, so each call passes the same states, view model, URL choice and WebView.
 */
package app.login

import android.webkit.WebView
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class LoginDspRecomposeAction(
    private val visibleState: MutableState<Boolean>,
    private val snackbarState: SnackbarHostState,
    private val viewModel: LoginScreenDspViewModel,
    private val useFirstUrl: Boolean,
    private val webView: WebView
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ShowErrorSnackBar(visibleState, snackbarState, viewModel, useFirstUrl, webView)
    }

}

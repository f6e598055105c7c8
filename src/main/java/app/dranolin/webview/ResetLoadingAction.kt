/*
 * Reset callback that hides the error flag, then restarts logout through clearCredentials.
 */
package app.dranolin.webview

class ResetLoadingAction(private val viewModel: DranoLinWebViewViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showError.value = false
        viewModel.clearCredentials()
    }
}

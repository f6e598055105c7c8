/*
 * Callable close action that updates the view model's language from the context, then runs
 * onClose.
 */
package app.login

import android.content.Context

class LoginClickAction(
    private val viewModel: LoginScreenDspViewModel,
    private val context: Context,
    private val onClose: () -> Unit
) : () -> Unit {
    override operator fun invoke() {
        viewModel.updateLanguage(context)
        onClose()
    }
}

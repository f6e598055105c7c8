/*
 * A close callback that first applies the view model's language through the context, then runs
 * onClose.
 */
package app.login.unidy

import android.content.Context

class LoginClickAction(
    val viewModel: LoginScreenUnidyViewModel,
    val context: Context,
    val onClose: () -> Unit
) : Function0<Unit> {
    override fun invoke() {
        viewModel.applyLanguage(context)
        onClose()
    }
}

/*
 * Resets the login view model's loggedInFlow to false, then calls the supplied dismiss callback.
 */
package app.login.unidy

internal class ErrorDismissAction(
    private val viewModel: LoginScreenUnidyViewModel,
    private val onDismiss: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.loggedInFlow.value = false
        onDismiss()
    }
}

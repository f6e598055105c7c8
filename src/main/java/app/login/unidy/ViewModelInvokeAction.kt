/*
 * A function object whose invoke calls clearCredentials on the login view model.
 */
package app.login.unidy

internal class ViewModelInvokeAction(private val viewModel: LoginScreenUnidyViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.clearCredentials()
    }
}

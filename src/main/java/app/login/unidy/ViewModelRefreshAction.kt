/*
 * Same as ViewModelInvokeAction: invoking it calls the view model's clearCredentials.
 */
package app.login.unidy

internal class ViewModelRefreshAction(private val viewModel: LoginScreenUnidyViewModel) : () -> Unit {
    override operator fun invoke() {
        viewModel.clearCredentials()
    }
}

/*
 * A function object that clears the view model's credentials when invoked.
 */
package app.login.druid

internal class ViewModelInitAction(
    private val viewModel: LoginScreenDruidViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.clearCredentials()
    }
}

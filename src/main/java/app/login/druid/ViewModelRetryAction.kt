/*
 * A function object that clears the view model's credentials when invoked.
 */
package app.login.druid

private class ViewModelRetryAction(private val viewModel: LoginScreenDruidViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.clearCredentials()
    }
}

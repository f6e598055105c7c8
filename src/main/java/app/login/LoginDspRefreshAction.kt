/*
 * Function object that clears the view model's stored credentials when invoked.
 */
package app.login

internal class LoginDspRefreshAction(private val viewModel: LoginScreenDspViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.clearCredentials()
    }

}

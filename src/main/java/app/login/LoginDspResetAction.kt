/*
 * Function object that clears the view model's credentials each time it runs.
 */
package app.login

internal class LoginDspResetAction(private val viewModel: LoginScreenDspViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.clearCredentials()
    }

}

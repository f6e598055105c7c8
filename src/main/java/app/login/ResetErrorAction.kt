/*
 * Function object that sets the view model's loggedInState back to false.
 */
package app.login

internal class ResetErrorAction(private val viewModel: LoginScreenDspViewModel) :
    Function0<Unit> {
    override fun invoke() {
        viewModel.loggedInState.value = false
    }

}

/*
 * A function object that lowers the view model's mutableAuthFlow flag.
 */
package app.login.druid

private class HideErrorAction(private val viewModel: LoginScreenDruidViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.mutableAuthFlow.value = false
    }
}

/*
 * A no-argument callback that sets the view model's loading flag to false.
 */
package app.login.unidy

class ClearErrorAction(
    val viewModel: ProfileScreenUnidyViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadingFlow.value = false
    }
}

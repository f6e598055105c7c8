/*
 * Zero-argument callback that sets the view model's deleteAccountSuccess state to false.
 */
package profile

class ClearDialogAction(
    private val viewModel: ProfileViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteAccountSuccess.value = false
    }
}

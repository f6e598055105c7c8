/*
 * Zero-argument callback that sets the view model's deleteDialogState to false.
 */
package profile

class DeleteDialogDismissAction(
    private val viewModel: ProfileViewModel
) : Function0<Unit> {
    override fun invoke() {
        viewModel.deleteDialogState.value = false
    }
}

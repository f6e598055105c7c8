/*
 * Zero-argument callback that hides showErrorDialog first, then calls the view model's
 * clearCredentials.
 */
package profile

class ResetDialogAction(
    private val viewModel: ProfileViewModel
) : Function0<Unit> {
    override fun invoke() {
        with(viewModel) {
            showErrorDialog.value = false
            clearCredentials()
        }
    }
}

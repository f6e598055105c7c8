package app.module

/**
 * Resets the view model state and reloads the page.
 */
class ResetAndReloadAction(private val viewModel: GenericScreenViewModel) : () -> Unit {
    override fun invoke() {
        // Reset runs first, so the load starts from the cleared state.
        viewModel.reset()
        viewModel.loadPage()
    }
}

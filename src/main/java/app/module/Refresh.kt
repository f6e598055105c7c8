package app.module

/**
 * Zero-argument callback that reloads the view model's page.
 */
class Refresh(private val viewModel: GenericScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.loadPage()
    }
}

package app.module

/**
 * Reloads the page and marks it as a first load.
 */
class ReloadAction(private val viewModel: GenericScreenViewModel) : () -> Unit {
    override fun invoke() {
        // The flag is set after this call, so anything loadPage reads synchronously sees the
        // previous value.
        viewModel.loadPage()
        viewModel.isFirstLoad = true
    }
}

package app.module

/**
 * Zero-argument callback that delegates to the view model's refresh.
 */
class Refresh(private val viewModel: GenericScreenViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}

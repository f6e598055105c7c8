package calrolio

// Retry action offered when the page has no modules to show.
class RefreshAction(
    private val viewModel: CalroLioViewModel,
) : (() -> Unit) {
    /**
     * Retries by requesting the whole venue from the view model again.
     */
    override fun invoke() {
        viewModel.fetchVenue()
    }
}

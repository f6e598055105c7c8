package consent

/**
 * Updates the state of the loading indicator of a [ConsentsAllDruidViewModel].
 *
 * It sets the loading indicator to indicate whether a process is ongoing.
 *
 * @param viewModel The [ConsentsAllDruidViewModel] whose loading state is to be updated.
 */
private class LoadingStateUpdater(private val viewModel: ConsentsAllDruidViewModel) :
    (Boolean) -> Unit {
    /**
     * Writes straight to the view model's loading state; true marks work in progress, false marks
     * it done.
     */
    override fun invoke(startLoading: Boolean) {
        viewModel.loading.value = startLoading
    }
}

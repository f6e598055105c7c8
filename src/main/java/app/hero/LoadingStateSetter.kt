/*
 * Callable that writes each Boolean it receives into loadingState.
 */
package app.hero

class LoadingStateSetter(private val viewModel: HeroViewModel) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        viewModel.loadingState.value = isLoading
    }
}

/*
 * Callable that copies each Boolean it receives into the view model's loadingState.
 */
package app.hero

class ErrorStateSetter(private val viewModel: HeroViewModel) : (Boolean) -> Unit {
    override fun invoke(hasError: Boolean) {
        viewModel.loadingState.value = hasError
    }
}

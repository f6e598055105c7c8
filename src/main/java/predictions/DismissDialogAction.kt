/*
 * Callable that clears the view model's error flag, then runs the login callback.
 */
package predictions

class DismissDialogAction(
    private val viewModel: GamePredictionViewModel,
    private val onLoginClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        viewModel.hasError.value = false
        onLoginClick.invoke()
    }
}

/*
 * Callable that resets the view model's error flag to false.
 */
package predictions

class ClearFlagAction(
    private val state: GamePredictionViewModel
) : () -> Unit {
    override fun invoke() {
        state.hasError.value = false
    }
}

/*
 * Callback that sets the given dialog state to true on every invoke and never resets it.
 */
package consent

import androidx.compose.runtime.MutableState

internal class ShowDialogLambda(
    private val dialogState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogState.value = true
    }
}

/*
 * Callback that sets the shared boolean state to false on every call, whatever its current value.
 */
package comparator.ui

import androidx.compose.runtime.MutableState

class FalseStateSetter(
    private val visibleState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        this.visibleState.value = false
    }
}

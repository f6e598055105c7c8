/*
 * Callback that stores each received string in the shared MutableState, overwriting the previous
 * value.
 */
package comparator.ui

import androidx.compose.runtime.MutableState

class StringStateSetter(
    private val stateHolder: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        this.stateHolder.value = newValue
    }
}

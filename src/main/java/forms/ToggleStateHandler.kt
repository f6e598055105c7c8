/*
 * A tap handler taking an Offset that flips a boolean MutableState, then passes the new value to
 * onChange.
 */
package forms

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset

class ToggleStateHandler(
    private val state: MutableState<Boolean>,
    private val onChange: (Boolean) -> Unit
) : (Offset) -> Unit {

    override fun invoke(p1: Offset) {
        state.value = !state.value
        onChange(state.value)
    }
}

/*
 * Wraps a boolean state as a callback that writes each passed value into it.
 */
package app.stats3

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(
        value: Boolean
    ) {
        state.value = value
    }
}

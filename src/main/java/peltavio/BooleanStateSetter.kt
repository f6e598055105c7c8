/*
 * Adapts a Compose MutableState<Boolean> to a plain callback that overwrites its value.
 */
package peltavio

import androidx.compose.runtime.MutableState

class BooleanStateSetter(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}

/*
 * Flips a held boolean MutableState on each call, as a plain callback.
 */
package app.ui.components

import androidx.compose.runtime.MutableState

class BooleanToggle(private val state: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        state.value = !state.value
    }
}

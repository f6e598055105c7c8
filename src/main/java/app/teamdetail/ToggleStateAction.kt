/*
 * Flips the shared Boolean state each time the action is invoked.
 */
package app.teamdetail

import androidx.compose.runtime.MutableState

class ToggleStateAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}

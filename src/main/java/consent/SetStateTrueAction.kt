/*
 * Callback that sets the held Compose boolean state to true, which recomposes anything reading it.
 */
package consent

import androidx.compose.runtime.MutableState

class SetStateTrueAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

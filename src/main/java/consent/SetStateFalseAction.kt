/*
 * Callback that sets the held Compose boolean state to false, which recomposes anything reading
 * it.
 */
package consent

import androidx.compose.runtime.MutableState

class SetStateFalseAction(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
            state.value = false
    }
}

/*
 * Gives a Boolean MutableState as a callback that flips it on each call.
 */
package app.player.detail

import androidx.compose.runtime.MutableState

class ToggleAction(
    private val toggleState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        toggleState.value = !toggleState.value
    }


}

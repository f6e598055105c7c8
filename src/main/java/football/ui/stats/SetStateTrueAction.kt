/*
 * A function object that sets the held Boolean state to true each time it is called.
 */
package football.ui.stats

import androidx.compose.runtime.MutableState

class SetStateTrueAction(val visibleState: MutableState<Boolean>) : (() -> Unit) {

    override fun invoke() {
        visibleState.value = true
    }

}

/*
 * Wraps a MutableState<Boolean> as a callback that writes its argument into that state.
 */
package comparator.ui

import androidx.compose.runtime.MutableState

class BooleanStateSetter (val stateComp: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(ssss: Boolean) {
        stateComp.value = ssss
    }
}

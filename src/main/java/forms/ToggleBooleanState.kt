/*
 * Callback that flips a shared boolean state each time it is invoked.
 */
package forms

import androidx.compose.runtime.MutableState

//-------------------------------------------------------------------------------------------------
// Tiny reusable lambda classes
//-------------------------------------------------------------------------------------------------
class ToggleBooleanState(
    private val checkedState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    /**
     * The checked argument is ignored; the result depends only on the current value.
     */
    override fun invoke(checked: Boolean) {
        checkedState.value = !checkedState.value
    }
}

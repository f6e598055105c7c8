/*
 * Closes the selector by setting the shared expanded state to false.
 */
package forms

import androidx.compose.runtime.MutableState

class CollapseSelectorAction(private val expanded: MutableState<Boolean>) :
    () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

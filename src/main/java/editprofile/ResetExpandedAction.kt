/*
 * Closes a dropdown by setting its shared expanded state to false.
 */
package editprofile

import androidx.compose.runtime.MutableState

class ResetExpandedAction(private val expanded: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

/*
 * A no-argument callback that sets the held Boolean state to false.
 */
package consent

import androidx.compose.runtime.MutableState

class ResetLoadingLambda (private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke():Unit { state.value = false }
}

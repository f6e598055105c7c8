/*
 * A callback that writes whatever Boolean it receives into the held state.
 */
package consent

import androidx.compose.runtime.MutableState

class SetFlagLambda (private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean):Unit { state.value = flag }
}

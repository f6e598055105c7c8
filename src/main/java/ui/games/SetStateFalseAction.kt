/*
 * No-argument function that sets the held Boolean state to false when invoked.
 */
package ui.games

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetStateFalseAction(val state: MutableState<Boolean>) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.value = false
    }
}

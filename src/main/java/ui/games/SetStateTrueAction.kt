/*
 * No-argument function that sets the held Boolean state to true when invoked.
 */
package ui.games

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class SetStateTrueAction(val state: MutableState<Boolean>) :
    Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}

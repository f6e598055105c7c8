/*
 * A no-argument callback that sets the given visibility state to true on every call.
 */
package app.maker.ui

import androidx.compose.runtime.MutableState

class SetVisibleTrueAction(val visibleState: MutableState<Boolean>) :
    Function0<Unit> {
    override fun invoke() {
        visibleState.value = true
    }
}

/*
 * Same as SetStateTrueAction: each call writes true into the held state.
 */
package app.navigation2

import androidx.compose.runtime.MutableState

internal class ShowStateTrueAction(
    val visibilityState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        visibilityState.value = true
    }
}

/*
 * Sets the held Boolean state to true; repeated calls leave it true.
 */
package app.navigation2

import androidx.compose.runtime.MutableState

internal class SetStateTrueAction(
    val visibilityState: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        visibilityState.value = true
    }
}

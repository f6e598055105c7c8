/*
 * Writes each Boolean it receives into a Compose MutableState, so readers of that state see the
 * new value.
 */
package app.zenrotix

import androidx.compose.runtime.MutableState

internal class BooleanStateSetterLambda(
    private val state: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        state.value = p1
    }
}

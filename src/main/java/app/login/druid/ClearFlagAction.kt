/*
 * A function object that sets the given Boolean Compose state to false.
 */
package app.login.druid

import androidx.compose.runtime.MutableState

private class ClearFlagAction(
    private val flagState: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flagState.value = false
    }
}

/*
 * Function object that clears the given visibility flag by setting it to false.
 */
package app.login

import androidx.compose.runtime.MutableState

internal class ResetFlagAction(private val visibleState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        visibleState.value = false
    }
}

/*
 * Flips a shared boolean visibility state each time it is invoked as a callback.
 */
package signin

import androidx.compose.runtime.MutableState

internal class PasswordVisibilityToggle(
    private val visibilityState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        visibilityState.value = !visibilityState.value
    }
}

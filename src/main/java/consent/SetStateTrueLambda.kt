/*
 * Callback that sets the given boolean state to true each time it is invoked.
 */
package consent

import androidx.compose.runtime.MutableState

internal class SetStateTrueLambda(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

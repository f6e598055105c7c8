/*
 * A suspend function object that hides a filter by setting its visibility state to false.
 */
package ui.belvotix

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class ResetFilterStateContinuation(
    private val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope is ignored, and writing the MutableState notifies readers so they recompose.
        visibleState.value = false
    }
}

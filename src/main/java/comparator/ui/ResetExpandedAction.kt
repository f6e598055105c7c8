/*
 * Callable action that collapses a shared expanded flag by setting it to false.
 */
package comparator.ui

import androidx.compose.runtime.MutableState

private class ResetExpandedAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

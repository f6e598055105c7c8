/*
 * A plain no-argument callback that always sets the shared expanded flag to false.
 */
package app.magazine2

import androidx.compose.runtime.MutableState

class CollapseMenuAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

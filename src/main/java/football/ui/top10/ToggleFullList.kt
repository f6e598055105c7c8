/*
 * Invoked as a click callback, flips the shared expanded flag.
 */
package football.ui.top10

import androidx.compose.runtime.MutableState

internal class ToggleFullList(
    private val expanded: MutableState<Boolean>,
) : Function0<Unit> {
    override fun invoke() {
        expanded.value = !expanded.value
    }
}

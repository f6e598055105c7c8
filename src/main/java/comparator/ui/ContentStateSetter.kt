/*
 * Swaps the composable content held in a MutableState, so composables reading that holder
 * recompose with it.
 */
package comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class ContentStateSetter(
    private val contentHolder: MutableState<@Composable () -> Unit>,
) : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        contentHolder.value = content
    }
}

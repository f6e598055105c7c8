/*
 * Replaces the composable held in contentState with each lambda it receives, so anything that
 * reads this state recomposes and shows the new content.
 */
package comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ContentStateSetter2(
    private val contentState: MutableState<@Composable () -> Unit>,
) : (@Composable () -> Unit) -> Unit {
    override fun invoke(content: @Composable () -> Unit) {
        this.contentState.value = content
    }
}

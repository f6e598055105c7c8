/*
 * Serves as a click callback that, on each call, launches a coroutine in the given scope to run
 * SelectedItemSyncAction for the captured index, so the state write happens in that coroutine
 * rather than inline.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import app.football.model.BottomSheetSelectorItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SelectorItemClickHandler(
    private val scope: CoroutineScope,
    private val items: List<BottomSheetSelectorItem>,
    private val index: Int,
    private val state: MutableState<BottomSheetSelectorItem?>
) : (Int) -> Unit {
    // The clicked position is ignored; the captured index decides the selection.
    override fun invoke(clickedIndex: Int) {
        // Each click starts its own coroutine. Repeated clicks all sync the same item, and the id
        // check turns the later runs into no-ops.
        scope.launch {
            SelectedItemSyncAction(
                items,
                index,
                state
            ).invoke()
        }
    }
}

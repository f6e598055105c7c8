/*
 * When invoked, it copies the item at index into the shared selection state, but only if the ids
 * differ, so an equal selection is left untouched.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import app.football.model.BottomSheetSelectorItem

internal class SelectedItemSyncAction(
    private val items: List<BottomSheetSelectorItem>,
    private val index: Int,
    private val state: MutableState<BottomSheetSelectorItem?>
) : () -> Unit {
    override fun invoke() {
        if (state.value?.id != items[index].id)
            state.value = items[index]
    }
}

/*
 * Adds one 48dp row to a lazy list for each selector item. Each row compares the confirmed key
 * with the item currently held in the selection state. A row is marked selected when its id equals
 * selectedKey. It is highlighted when the state holds an item that is not the confirmed one.
 * Clicks go to a SelectorItemClickHandler built from the scope, the items, the row index and the
 * shared state.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.football.model.BottomSheetSelectorItem
import kotlinx.coroutines.CoroutineScope
import ui.theme.LocalColors
import ui.theme.LocalObjectStyle

class SelectorListContent(
    private val selectedState: MutableState<BottomSheetSelectorItem?>,
    private val selectedKey: String,
    private val items: List<BottomSheetSelectorItem>,
    private val onSelect: CoroutineScope
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items.size) {
            val isSelected = selectedKey == items[it].id
            // Example: with selectedKey "a" and state "b", row "b" is highlighted and row "a"
            // keeps selected=true. With state "a" or null, no row is highlighted.
            val isKeyCurrentlySelected = selectedKey == selectedState.value?.id
            // Highlight the row picked in the sheet while it differs from the confirmed key
            val isHighlighted = !isKeyCurrentlySelected && items[it].id == selectedState.value?.id
            // Only a highlighted row gets rounded corners and the accent background; every other
            // row is square with the plain background.
            RowImageTextAndIcon(
                modifier = Modifier
                    .height(48.dp)
                    .clip(
                        if (isHighlighted)
                            RoundedCornerShape(LocalObjectStyle.current.borderRadius.medium)
                        else RoundedCornerShape(0.dp)
                    )
                    .background(
                        if (isHighlighted)
                            LocalColors.current.tertiary.accent else LocalColors.current.tertiary.background
                    ),
                index = it,
                hasImage = false,
                text = items[it].text ?: "",
                selected = isSelected,
                onSelectedItem = SelectorItemClickHandler(
                    onSelect,
                    items,
                    it,
                    selectedState
                )
            )
        }
    }

}

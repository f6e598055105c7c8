/*
 * Turns a selection state into a no-argument callback that sends the selected item's id, or an
 * empty string when nothing is selected, to onValueChange.
 */
package app.ui.components

import androidx.compose.runtime.MutableState
import app.football.model.BottomSheetSelectorItem

class SelectionCallback(
    private val onValueChange: (String) -> Unit,
    private val selectedState: MutableState<BottomSheetSelectorItem?>
) : () -> Unit {
    override fun invoke() = onValueChange(selectedState.value?.id ?: "")
}

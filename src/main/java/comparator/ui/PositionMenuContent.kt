/*
 * Column content for a dropdown that renders one item per position. Picking an item writes a
 * display name into selectedText, closes the menu through expandedState and reports the position
 * id to onSelected.
 */
package comparator.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.football.players.Position

class PositionMenuContent(
    private val selectedText: MutableState<String>,
    private val expandedState: MutableState<Boolean>,
    private val positions: List<Position>,
    private val onSelected: (String) -> Unit
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
    for (position in positions) { // Iterate positions
        // The stored name falls back from name to shortName to singularName while the earlier ones
        // are empty, e.g. an empty name with shortName "GK" gives "GK".
        DropdownMenuItem(
            text = @Composable { PositionOptionLabel(position = position) }, // Display text
            onClick = { // Handle selection
                val posName = position.name.ifEmpty { position.shortName.ifEmpty { position.singularName } }
                selectedText.value = posName
                expandedState.value = false
                onSelected(position.id)
            }
        )
    }
}
}

/*
 * Handles a click on one country: it replaces everything in the shared options map with that
 * country, closes the menu, then reports the choice.
 */
package editprofile

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.model.Country

class DropdownItemClick(
    private val options: SnapshotStateMap<String, String>,
    private val country: Country,
    private val onSelected: (String, String) -> Unit,
    private val selectedKey: String,
    private val expanded: MutableState<Boolean>
): () -> Unit {
    override fun invoke() {
        options.clear()
        options[country.id] = country.name
        expanded.value = false
        // Since the map was just cleared, the first key is this country's id.
        onSelected(selectedKey, options.keys.first())
    }
}

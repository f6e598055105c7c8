/*
 * Each call launches a coroutine that toggles the selected id. Passing the current id clears it to
 * an empty string; any other id replaces it. For example, with "a" selected, "a" gives "" and "b"
 * gives "b".
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ToggleItemCallback(
    private val scope: CoroutineScope,
    private val selectedItem: MutableState<String>
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        scope.launch {
            if (selectedItem.value == itemId) {
                selectedItem.value = ""
            } else {
                selectedItem.value = itemId
            }
        }
    }
}

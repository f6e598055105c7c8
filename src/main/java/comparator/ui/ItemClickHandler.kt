/*
 * Adapts a string callback so that each call launches a coroutine in the given scope, passing the
 * held state and the received id to updateSelectedItem.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemClickHandler(
    private val scope: CoroutineScope,
    private val itemState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(itemId: String) {
        scope.launch {
            updateSelectedItem(
                itemState,
                itemId
            )
        }
    }
}

/*
 * Function object used as a click handler: each call launches a coroutine in the given scope that
 * runs ToggleSheetContinuation with the same sheet state and callback.
 */
package navigationbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class ToggleSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onToggle: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            ToggleSheetContinuation(sheetState, onToggle).invoke()
        }
    }
}

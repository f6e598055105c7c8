/*
 * Acts as a click callback that launches a coroutine in the given scope to run
 * SheetVisibilityEffect. That sets the visible flag to the inverse of the sheet's current
 * visibility, and the sheet state itself is left unchanged.
 */
package app.stats3

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class ToggleSheetAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val visible: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            SheetVisibilityEffect(sheetState, visible)
        }
    }
}

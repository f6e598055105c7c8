/*
 * Reports the opposite of the sheet's current visibility through onToggle, passing false when it
 * is visible and true when it is hidden.
 */
package navigationbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class ToggleSheetContinuation(
    private val sheetState: SheetState,
    private val onToggle: (Boolean) -> Unit
) {
    suspend operator fun invoke() {
        if (sheetState.isVisible) {
            onToggle(false)
        } else {
            onToggle(true)
        }
    }
}

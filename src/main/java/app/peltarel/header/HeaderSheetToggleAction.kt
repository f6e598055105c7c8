/*
 * When invoked, launches a coroutine in scope that reads the sheet's visibility and passes the
 * opposite value to onVisibilityChange; it does not show or hide the sheet itself.
 */
package app.peltarel.header

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class HeaderSheetToggleAction(
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onVisibilityChange: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // A visible sheet reports false and a hidden one reports true.
            if (sheetState.isVisible) {
                onVisibilityChange(false)
            } else {
                onVisibilityChange(true)
            }
        }
    }
}

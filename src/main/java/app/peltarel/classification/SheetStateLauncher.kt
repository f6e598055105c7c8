/*
 * Launches a coroutine that clears both view-model flags and then flips sheetVisible against the
 * sheet's visibility as read when the coroutine runs. A visible sheet is therefore marked hidden,
 * and a hidden one is marked shown.
 */
package app.peltarel.classification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetStateLauncher(
    private val scope: CoroutineScope,
    private val viewModel: ClassificationViewModel,
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.isDrawerOpen.value = false
            viewModel.isSheetOpen.value = false
            sheetVisible.value = !sheetState.isVisible
        }
    }
}

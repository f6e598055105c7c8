package app.peltarel.classification

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
internal class SheetDismissLauncher(
    private val scope: CoroutineScope,
    private val viewModel: ClassificationViewModel,
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.isDrawerOpen.value = false
            viewModel.isSheetOpen.value = false
            // The sheet is asked to hide whether or not it is still visible; both view-model flags are
            // cleared before that, on every call.
            sheetVisible.value = false
        }
    }
}

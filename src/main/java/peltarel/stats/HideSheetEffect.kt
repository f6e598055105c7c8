/*
 * Clears the view model's loading flag, then sets the visibility flag to the opposite of the
 * sheet's current visibility.
 */
package peltarel.stats

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun HideSheetEffect(
    viewModel: TabStatsViewModel,
    state: SheetState,
    isSheetVisible: MutableState<Boolean>
) {
    viewModel.setLoading(false)
    isSheetVisible.value = !state.isVisible
}

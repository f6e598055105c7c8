/*
 * Stores the opposite of the sheet's current visibility in the flag, so a visible sheet yields
 * false and a hidden one yields true.
 */
package app.stats3

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
suspend fun SheetVisibilityEffect(
    sheetState: SheetState,
    visible: MutableState<Boolean>
) {
    visible.value = !sheetState.isVisible
}

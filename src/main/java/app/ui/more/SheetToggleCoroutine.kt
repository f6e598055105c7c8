/*
 * Flips a visibility flag against the sheet's current visibility: a visible sheet sets the flag to
 * false, and a hidden one sets it to true. It only writes the flag and never calls show or hide on
 * the sheet itself.
 */
package app.ui.more

import androidx.compose.material3.ExperimentalMaterial3Api

import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
suspend fun SheetToggleCoroutine(
    sheetState: SheetState,
    visibleState: MutableState<Boolean>,
) {
    if (sheetState.isVisible) {
        visibleState.value = false
    } else {
        visibleState.value = true
    }
}

/*
 * Hides the given modal bottom sheet, suspending while it animates closed.
 */
package app.reactions

import androidx.compose.material.ModalBottomSheetState

suspend fun HideBottomSheetAfterClickCoroutine(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}

/*
 * Suspends until the given modal bottom sheet has been hidden.
 */
package app.reactions

import androidx.compose.material.ModalBottomSheetState

suspend fun HideBottomSheetCoroutine(sheetState: ModalBottomSheetState) {
    sheetState.hide()
}

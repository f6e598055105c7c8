/*
 * Suspending wrapper that hides the sheet, so it must run inside a coroutine.
 */
package welnelio

import androidx.compose.material.ModalBottomSheetState

internal suspend fun hideSheetCoroutine(
    sheetState: ModalBottomSheetState,
) {
    sheetState.hide()
}

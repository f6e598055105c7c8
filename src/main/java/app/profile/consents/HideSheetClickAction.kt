/*
 * A reusable click handler that closes a modal bottom sheet.
 */
package app.profile.consents

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HideSheetClickAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        // hide() suspends while the sheet animates, so it runs in a launched coroutine rather than
        // blocking the click callback.
        coroutineScope.launch {
            sheetState.hide()
        }
    }
}

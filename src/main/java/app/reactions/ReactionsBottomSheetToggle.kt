/*
 * Switches the reactions sheet between shown and hidden, and does nothing while the view model
 * reports that the user must log in first.
 */
package app.reactions

import androidx.compose.material.ModalBottomSheetState

suspend fun ReactionsBottomSheetToggle(viewModel: ReactionsViewModel, sheetState: ModalBottomSheetState) {
    if (viewModel.isNeededUserLogin()) {
        return
    }
    if (sheetState.isVisible) {
        sheetState.hide()
    } else {
        sheetState.show()
    }
}

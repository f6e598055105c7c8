/*
 * Pops the current screen after flagging the one beneath it to close its bottom sheet.
 */
package app.navigation2

import androidx.navigation.NavController

class CloseBottomSheetAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // This is written before popping because afterwards previousBackStackEntry points
        // elsewhere; with no previous entry the write is skipped but the pop still runs.
        navController.previousBackStackEntry?.savedStateHandle?.set("openBottomSheet", "close")
        navController.popBackStack()
    }
}

/*
 * Passes scaffold padding and consent callbacks through to ConsentsProfileDrawerDruid, applying
 * paddingValues as a modifier so the content sits inside the scaffold's insets.
 */
package welnelio

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ConsentsScaffoldContent(
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    isFullScreen: Boolean,
    isDismissible: Boolean,
    onAccept: () -> Unit,
    onReject: () -> Unit,
    sheetState: ModalBottomSheetState,
) {
    // The first five arguments are positional, so their order must match the callee's parameters.
    // sheetState and modifier are passed by name.
    ConsentsProfileDrawerDruid(
        snackbarHostState,
        isFullScreen,
        isDismissible,
        onAccept,
        onReject,
        sheetState = sheetState,
        modifier = Modifier.padding(paddingValues)
    )
}

/*
 * Forwards the consents screen's state and callbacks to ConsentsProfileDrawer, inset by the
 * scaffold's inner padding so the drawer does not sit under the scaffold's bars.
 */
package app.profile.consents

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsentsScaffoldContent(
    paddingValues: PaddingValues,
    snackbarHostState: SnackbarHostState,
    isEnabled: Boolean,
    isChecked: Boolean,
    onAcceptAll: () -> Unit,
    onRejectAll: () -> Unit,
    sheetState: ModalBottomSheetState,
) {
    // Parameters are renamed on the way through: isEnabled becomes isFanMe, isChecked becomes
    // isSaveVisible, onAcceptAll becomes onClickToHome and onRejectAll becomes
    // onClickToEditProfile.
    ConsentsProfileDrawer(
        modifier = Modifier.padding(paddingValues),
        snackbarHostState = snackbarHostState,
        isFanMe = isEnabled,
        isSaveVisible = isChecked,
        onClickToHome = onAcceptAll,
        onClickToEditProfile = onRejectAll,
        modalBottomSheetState = sheetState,
    )
}

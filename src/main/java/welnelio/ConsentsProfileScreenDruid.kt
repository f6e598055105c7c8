/*
 * Shows the consents screen either inside a full-width dialog that back presses and outside taps
 * cannot dismiss, or inline, and both paths render the same DisplayConsents content.
 * DisplayConsents builds a scaffold with a back top bar and wraps the body in a modal bottom sheet
 * that starts hidden. It passes one sheet state to both the sheet content and the consents body.
 * Accepting calls onClickToHome and rejecting calls onClickToEditProfile.
 */
package welnelio

import app.profile.consents.BottomSheetContent
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import ui.topappbar.BackTopBar

@Composable
fun ConsentsProfileScreenDruid(
    snackbarHostState: SnackbarHostState,
    isFullScreen: Boolean,
    isDismissible: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
){
    if(isFullScreen){
        // The dismiss request is a no-op, and back press and outside taps are disabled, so the
        // dialog stays until the caller stops composing it. Turning off the platform default width
        // lets it span the full screen width.
        Dialog(onDismissRequest = EmptyAction,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false,
            )
        ){
            DisplayConsents(
                snackbarHostState,
                isFullScreen,
                isDismissible,
                onBack,
                onClickToHome,
                onClickToEditProfile
            )
        }
    } else {
        DisplayConsents(
            snackbarHostState,
            isFullScreen,
            isDismissible,
            onBack,
            onClickToHome,
            onClickToEditProfile
        )
    }
}

@Composable
fun DisplayConsents(
    snackbarHostState: SnackbarHostState,
    isFullScreen: Boolean,
    isDismissible: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit,
) {

    val context = LocalContext.current
    // This scope is tied to this composable's lifetime and is handed to the sheet content together
    // with the sheet state and context.
    val scope = rememberCoroutineScope()
    // For bottom sheet
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden
    )

    Scaffold (
        topBar = {
            BackTopBar(
                title = stringResource(R.string.consents),
                onBack = onBack,
            )
        },
        containerColor = AppTheme.LocalColors.current.backgroundColor,
    ) {
        ModalBottomSheetLayout(
            sheetContent = {
                BottomSheetContent(scope, sheetState, context)
            },
            sheetState = sheetState,
            sheetBackgroundColor = AppTheme.LocalColors.current.backgroundColor,
        ) {
            // Here `it` is the outer Scaffold's inner padding, because the sheet layout's content
            // lambda takes no parameter, so the body is laid out below the top bar.
            ConsentsScaffoldContent(
                paddingValues = it,
                snackbarHostState = snackbarHostState,
                isFullScreen = isFullScreen,
                isDismissible = isDismissible,
                onAccept = onClickToHome,
                onReject = onClickToEditProfile,
                sheetState = sheetState,
            )
        }
    }



}

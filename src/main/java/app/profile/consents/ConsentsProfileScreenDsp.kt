/*
 * Shows the consents screen either inside a full-width dialog or in place, depending on
 * isModalBottomSheetEnabled. Both paths compose the same DisplayConsents content. That content
 * puts a back top bar over a bottom-sheet layout: the sheet holds BottomSheetContent and the body
 * holds ConsentsScaffoldContent. The sheet state and coroutine scope are created once in
 * DisplayConsents and passed to both sheet and body, so each works on the same sheet.
 */
package app.profile.consents

import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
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
fun ConsentsProfileScreenDsp(
    snackbarHostState: SnackbarHostState,
    isModalBottomSheetEnabled: Boolean,
    isOption: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit
) {

    if (isModalBottomSheetEnabled) {
        // The dismiss request is a no-op and both dismiss flags are off, so back presses and
        // outside taps do nothing; the dialog goes away only when the callbacks passed into the
        // content change what the caller composes.
        Dialog(
            onDismissRequest = {},
            content = {
                DisplayConsents(
                    snackbarHostState,
                    isModalBottomSheetEnabled,
                    isOption,
                    onBack,
                    onClickToHome,
                    onClickToEditProfile
                )
            },
            properties =
            DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )
        )
        // Returning here stops the inline DisplayConsents below from composing a second copy of
        // the screen behind the dialog.
        return
    }

    DisplayConsents(
        snackbarHostState,
        isModalBottomSheetEnabled,
        isOption,
        onBack,
        onClickToHome,
        onClickToEditProfile
    )
}

@Composable
fun DisplayConsents(
    snackbarHostState: SnackbarHostState,
    isModalBottomSheetEnabled: Boolean,
    isOption: Boolean,
    onBack: () -> Unit,
    onClickToHome: () -> Unit,
    onClickToEditProfile: () -> Unit
) {
    // Context and scope are captured during composition so BottomSheetContent can use them later
    // from event callbacks.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // The sheet starts Hidden, and this one state object is shared by the sheet and the body
    // content so that either side can open or close it.
    val sheetState: ModalBottomSheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)

    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(R.string.consents),
                onBack = onBack
            )
        },
        containerColor = AppTheme.LocalColors.current.backgroundColor
    ) { innerPadding ->

        ModalBottomSheetLayout(
            sheetState = sheetState,
            sheetContent = {
                BottomSheetContent(coroutineScope, sheetState, context)
            },
            sheetBackgroundColor = AppTheme.LocalColors.current.backgroundColor,
            content = {
                ConsentsScaffoldContent(
                    innerPadding,
                    snackbarHostState,
                    isModalBottomSheetEnabled,
                    isOption,
                    onClickToHome,
                    onClickToEditProfile,
                    sheetState
                )
            }
        )
    }
}

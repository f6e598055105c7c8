/*
 * Renders the account settings screen: a back top bar, a column of account options, a delete
 * confirmation dialog and error snackbars. AccountProfileScreen reads state from ProfileViewModel
 * and passes callbacks to AccountProfileDrawer, which only lays out the options and reports
 * clicks. Deletion goes straight to the view model for LoginUenoRepository logins, and through the
 * confirmation dialog for other login types. The result of clearing credentials is checked on each
 * recomposition. It either fires onConfirmDelete or raises a flag that shows an error snackbar,
 * and dismissing the snackbar resets that flag.
 */
package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.either.Either
import app.login2.LoginUenoRepository
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import app.ui.components.GenericAlertDialog
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import java.util.Locale
import ui.theme.Theme
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.topappbar.BackTopBar

/**
 * Lays out the options top to bottom. The change password row appears only when showChangePassword
 * is true, and the caller derives that flag from the login type.
 */
@Composable
fun AccountProfileDrawer(
    modifier: Modifier,
    showChangePassword: Boolean,
    onClickDelete: () -> Unit,
    onClickChangePassword: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {
        if (showChangePassword) {
            TextOptions(
                icon = IconUtils.getIconResourceId(
                    "lock", Theme.objectStyle.iconType
                ),
                text = stringResource(R.string.change_password),
                isFan = true,
            ) {
                onClickChangePassword()
            }
            // The 3dp bottom padding separates the two rows and exists only when the change
            // password row does.
            Spacer(modifier = Modifier.padding(bottom = 3.dp))
        }
        // The delete row is always shown, tinted with the error color from getColors.
        TextOptions(
            icon = IconUtils.getIconResourceId(
                "delete", getObjectStyle().iconType
            ),
            text = stringResource(R.string.delete_account),
            isFan = true,
            tint = getColors().onError.primary
        ) {
            onClickDelete()
        }
    }
}

@Composable
fun AccountProfileScreen(
    viewModel: ProfileViewModel = hiltViewModel(),
    onBack: () -> Unit,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    loginManager: app.login2.LoginManager,
    onConfirmDelete: () -> Unit
) {
    // collectAsState turns deleteDialogFlow into Compose state, so the dialog's visible parameter
    // updates on every emission.
    val isDeleteDialogVisible by viewModel.deleteDialogFlow.collectAsState()
    // Right with a non-null value triggers onConfirmDelete, Right with null does nothing, and Left
    // raises the snackbar flag.
    when (val result = viewModel.clearCredentialsState.value.clearCredentials) {
        is Either.Right -> if (result.value != null) {
            // Keyed on Unit, the effect runs once when this branch enters composition rather than
            // on every recomposition, so onConfirmDelete is not called repeatedly.
            LaunchedEffect(Unit) {
                onConfirmDelete()
            }
        }

        is Either.Left -> {
            val error = result.value
            LaunchedEffect(Unit) {
                // Setting this flag makes the second snackbar below appear; its onDismissed sets
                // it back to false.
                viewModel.deleteAccountSuccess.value = true
            }
        }
    }

    val colors = Theme.colors
    // Delete clicks check viewModel.loginManager. A LoginUenoRepository login calls
    // onDeleteAccountClicked at once, while any other login type sets deleteDialogState to true
    // and waits for the dialog's confirm button. The change password row, by contrast, is decided
    // from the loginManager parameter.
    Scaffold(
        topBar = {
            BackTopBar(
                title = stringResource(id = R.string.account_title),
                onBack = onBack
            )
        },
        containerColor = colors.backgroundColor,
        content = { paddingValues ->
            // Contenido principal
            AccountProfileDrawer(
                modifier = Modifier.padding(paddingValues),
                showChangePassword = loginManager.getLoginType() is LoginUenoRepository,
                onClickDelete = {
                    if (viewModel.loginManager.getLoginType() is LoginUenoRepository)
                        viewModel.onDeleteAccountClicked(navController)
                    else viewModel.deleteDialogState.value = true
                },
                onClickChangePassword = ChangePasswordAction(loginManager, navController)
            )

            // Diálogos y otros elementos emergentes
            GenericAlertDialog(
                textAccept = stringResource(id = R.string.delete_account_confirm_text)
                    .uppercase(Locale.ROOT),
                textDismiss = stringResource(id = R.string.cancel_dialog).uppercase(Locale.ROOT),
                title = stringResource(id = R.string.delete_account),
                textContent = stringResource(id = R.string.delete_account_alert),
                visible = isDeleteDialogVisible,
                acceptButtonColor = getColors().onError.primary,
                textColor = getColors().divider.secondary,
                onDismiss = { viewModel.deleteDialogState.value = false },
                onConfirm = { viewModel.onDeleteAccountClicked(navController) }
            )

            // Manejar las alertas de estado
            if (viewModel.showErrorDialog.value) {
                // Shown while showErrorDialog is true; dismissing it clears the flag so the
                // message is not shown again on the next recomposition.
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(id = R.string.login_error_empty_text_first_attempt),
                    type = SnackbarType.ERROR.key,
                    onDismissed = { viewModel.showErrorDialog.value = false }
                )
            }

            if (viewModel.deleteAccountSuccess.value) {
                // Uses the same text and error type as the snackbar above, but is driven by
                // deleteAccountSuccess, which the Left branch sets.
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(id = R.string.login_error_empty_text_first_attempt),
                    type = SnackbarType.ERROR.key,
                    onDismissed = { viewModel.deleteAccountSuccess.value = false }
                )
            }
        }
    )
}

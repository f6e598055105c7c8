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
        // Only login types that allow a password change show this row.
        if (showChangePassword) {
            TextOptions(
                iconId = IconUtils.getIconResourceId(
                    "lock", Theme.objectStyle.iconType
                ),
                textId = stringResource(R.string.change_password),
                isLastItem = true,
            ) {
                onClickChangePassword()
            }
            // The 3dp gap exists only when the change-password row is shown above the delete row.
            Spacer(modifier = Modifier.padding(bottom = 3.dp))
        }
        TextOptions(
            iconId = IconUtils.getIconResourceId(
                "delete", getObjectStyle().iconType
            ),
            textId = stringResource(R.string.delete_account),
            isLastItem = true,
            textColor = getColors().onError.primary
        ) {
            // The screen decides here whether deletion runs at once or only after the confirmation
            // dialog, depending on the login type.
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
    // Collected as state so the confirmation dialog opens and closes as the flow emits.
    val isDeleteDialogVisible by viewModel.deleteDialogFlow.collectAsState()
    // A Right with a non-null value completes the deletion; a Right with null does nothing, and a
    // Left raises the snackbar flag below.
    when (val result = viewModel.clearCredentialsState.value.clearCredentials) {
        is Either.Right -> if (result.value != null) {
            // Keyed on Unit, so onConfirmDelete runs once while this branch stays in composition,
            // not on every recomposition.
            LaunchedEffect(Unit) {
                onConfirmDelete()
            }
        }

        is Either.Left -> {
            val error = result.value
            LaunchedEffect(Unit) {
                // Set inside an effect rather than during composition, so the state write happens
                // once, after this frame.
                viewModel.deleteAccountSuccess.value = true
            }
        }
    }

    val colors = Theme.colors
    Scaffold(
        topBar = {
            BackTopBar(
                userName = stringResource(id = R.string.account_title),
                onBack = onBack
            )
        },
        containerColor = colors.background,
        content = { paddingValues ->
            // Contenido principal
            AccountProfileDrawer(
                modifier = Modifier.padding(paddingValues),
                showChangePassword = loginManager.getLoginType().allowsPasswordChange,
                onClickDelete = {
                    if (viewModel.loginManager.getLoginType().skipsDeleteConfirmation)
                        viewModel.onDeleteAccountClicked(navController)
                    else viewModel.deleteDialogState.value = true
                },
                onClickChangePassword = {
                    navController.navigate(Routes.CHANGE_PASSWORD)
                }
            )

            // Diálogos y otros elementos emergentes
            GenericAlertDialog(
                confirmButtonText = stringResource(id = R.string.delete_account_confirm_text)
                    .uppercase(Locale.ROOT),
                cancelButtonText = stringResource(id = R.string.cancel_dialog).uppercase(Locale.ROOT),
                title = stringResource(id = R.string.delete_account),
                body = stringResource(id = R.string.delete_account_alert),
                openDialog = isDeleteDialogVisible,
                buttonColorConfirm = getColors().onError.primary,
                textColorConfirm = getColors().divider.secondary,
                onCancel = { viewModel.deleteDialogState.value = false },
                onAccept = { viewModel.onDeleteAccountClicked(navController) }
            )

            // Manejar las alertas de estado
            if (viewModel.showErrorDialog.value) {
                // Stays visible while the flag is true; onCancel clears it so the snackbar is not
                // shown again on the next recomposition.
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(id = R.string.login_error_empty_text_first_attempt),
                    type = SnackbarType.ERROR.key,
                    onCancel = { viewModel.showErrorDialog.value = false }
                )
            }

            if (viewModel.deleteAccountSuccess.value) {
                // Cleared the same way, which lets a later Left result show it again.
                ShowSnackbarMessage(
                    snackbarHostState,
                    stringResource(id = R.string.login_error_empty_text_first_attempt),
                    type = SnackbarType.ERROR.key,
                    onCancel = { viewModel.deleteAccountSuccess.value = false }
                )
            }
        }
    )
}

package ui.components

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import signin.SignInDranoLinViewModel

@Composable
fun ShowErrorMessageSnackBar(
    snackbarHostState: SnackbarHostState,
    viewModel: SignInDranoLinViewModel,
    message: String
) {
    // This runs on every composition, so credentials are cleared each time this snackbar is
    // composed.
    viewModel.clearCredentials()
    ShowSnackbarMessage(
        snackbarHostState = snackbarHostState,
        message = message,
        type = SnackbarType.ERROR.key,
        onDismissed = { viewModel.showError.value = false },
    )
}

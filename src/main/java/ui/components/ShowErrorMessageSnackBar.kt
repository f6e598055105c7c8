package ui.components

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.snackbar.ShowSnackbarMessage
import app.snackbar.SnackbarType
import signin.SignInDranoLinViewModel

@Composable
fun ShowErrorMessageSnackBar(
    snackbarHostState: SnackbarHostState,
    viewModel: SignInDranoLinViewModel,
    message: String
) {
    // This runs when the snackbar enters composition or its message changes, so credentials are
    // cleared once per shown error rather than on every recomposition.
    LaunchedEffect(message) {
        viewModel.clearCredentials()
    }
    ShowSnackbarMessage(
        snackbarHostState = snackbarHostState,
        message = message,
        type = SnackbarType.ERROR.key,
        onDismissed = { viewModel.showError.value = false },
    )
}

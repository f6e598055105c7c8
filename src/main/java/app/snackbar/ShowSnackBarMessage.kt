package app.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ShowSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    message: String,
    duration: SnackbarDuration? = SnackbarDuration.Short,
    actionLabel: String? = null,
    onDismiss:(()->Unit)? = null,
) {
    // Keyed on Unit, so the snackbar is shown once when this enters composition; a later change of
    // message does not show it again.
    LaunchedEffect(Unit) {
        val result = snackbarHostState
            .showSnackbar(
              message =  message,
              actionLabel = actionLabel,
                withDismissAction = false,
                duration = duration ?: SnackbarDuration.Short,

                )
        // showSnackbar suspends until the snackbar ends; onDismiss runs only on Dismissed, not on
        // ActionPerformed.
        if ((result == SnackbarResult.Dismissed)
            and (onDismiss!=null)) {
            onDismiss?.let { it() }
        }
    }
}

/** The snackbar with its kind (a SnackbarType key, which SnackBarCustom reads as the action label). */
@Composable
fun ShowSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    message: String,
    type: String?,
    onDismissed: (() -> Unit)? = null,
) = ShowSnackbarMessage(snackbarHostState, message, actionLabel = type, onDismiss = onDismissed)

/** The snackbar with its text under the name the member area passes, and its result handed on. */
@Composable
fun ShowSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    onSnackbarResult: (SnackbarResult) -> Unit,
    text: String,
) {
    LaunchedEffect(Unit) {
        onSnackbarResult(snackbarHostState.showSnackbar(message = text, withDismissAction = false))
    }
}

/** The snackbar with its text and kind under the names the member area passes (messageSnackbar, typeSnackbar). */
@Composable
fun ShowSnackbarMessage(
    snackbarHostState: SnackbarHostState,
    messageSnackbar: String,
    typeSnackbar: String?,
    onDismissed: () -> Unit,
) = ShowSnackbarMessage(snackbarHostState, messageSnackbar, actionLabel = typeSnackbar, onDismiss = onDismissed)

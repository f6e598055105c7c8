package components

import androidx.compose.runtime.Composable
import app.error.ui.ErrorView
import app.repositories.UiError

@Composable
fun ErrorCompose(error: UiError = UiError.GenericError("Unknown"), onRetry: (() -> Unit)?) =
    ErrorView(error = error, onTryAgain = onRetry)

/** The empty notice: the error view's empty state with the given text and no retry. */
@Composable
fun LoadingCompose(text: String) = ErrorView(error = UiError.EmptyState(text), onTryAgain = null)

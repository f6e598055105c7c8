/*
 * Shows a Material 3 alert dialog with a title, body text, a confirm button and an optional
 * dismiss button, coloured by default from LocalColors. The caller owns the visibility flag and
 * must clear it in onConfirm or onDismiss, since neither callback hides the dialog by itself. The
 * second overload renames its arguments onto the first and keeps the default colours.
 */
package app.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import ui.theme.AppTheme.LocalColors

/**
 * Colour defaults read LocalColors.current where the dialog is composed, so they follow the
 * enclosing theme.
 */
@Composable
fun GenericAlertDialog(
    textAccept: String,
    textDismiss: String? = null,
    title: String,
    textContent: String,
    visible: Boolean,
    containerColor: androidx.compose.ui.graphics.Color = LocalColors.current.background.surface,
    titleColor: androidx.compose.ui.graphics.Color = LocalColors.current.onBackground.title,
    textColor: androidx.compose.ui.graphics.Color = LocalColors.current.onBackground.body,
    acceptButtonColor: androidx.compose.ui.graphics.Color = LocalColors.current.background.primary,
    dismissButtonColor: androidx.compose.ui.graphics.Color = LocalColors.current.background.primary,

    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // While hidden, the dialog is left out of composition entirely and is recomposed when visible
    // turns true.
    if (!visible) return

    // A back press or an outside tap also calls onDismiss, even when no dismiss button is shown.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = onConfirm
            ) {
                // The colour goes on the label, since TextButton draws no filled background.
                Text(text = textAccept, color = acceptButtonColor)
            }
        },
        dismissButton = {
            // The dismiss button is only shown when a label for it was given
            if (textDismiss != null) {
                TextButton(onClick = onDismiss) {
                    // The null check above smart-casts textDismiss to String.
                    Text(text = textDismiss, color = dismissButtonColor)
                }
            }
        },
        title = {
            Text(
                text = title,
                color = titleColor
            )
        },
        text = {
            Text(
                text = textContent,
                color = textColor
            )
        },
        containerColor = containerColor
    )
}

/** The dialog as the ticket detail calls it: confirm and cancel texts, its description, shown while showDialog. */
@Composable
fun GenericAlertDialog(
    buttonText: String,
    closeText: String?,
    title: String,
    description: String,
    showDialog: Boolean,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) = GenericAlertDialog(textAccept = buttonText, textDismiss = closeText, title = title, textContent = description, visible = showDialog,
    onDismiss = onDismiss, onConfirm = onConfirm)

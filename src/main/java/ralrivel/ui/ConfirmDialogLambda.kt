package ralrivel.ui

import androidx.compose.runtime.Composable

/**
 * Forwards to DisplayOptionRalriVel, which takes onDismiss first, unlike this signature.
 */
@Composable
internal fun ConfirmDialogLambda(
    titleIcon: String,
    subtitle: String,
    onDismiss: () -> Unit
) {
    DisplayOptionRalriVel(titleIcon, subtitle, onDismiss)
}

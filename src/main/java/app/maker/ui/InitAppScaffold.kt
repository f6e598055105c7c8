/*
 * Wraps screen content in a Material 3 Scaffold. Snackbars come from the caller's
 * SnackbarHostState, and the background uses the theme's primary background color.
 */
package app.maker.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.theme.AppTheme

@Composable
fun InitAppScaffold(
    snackbarHostState: SnackbarHostState,
    content: @Composable () -> Unit
) {
    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { snackbarData -> Snackbar(snackbarData) }
            )
        },
        floatingActionButtonPosition = FabPosition.Center,
        containerColor = AppTheme.LocalColors.current.background.primary
    ) { paddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues)
        ) {
            // The content sits in a Box padded by the Scaffold's paddingValues, so callers do not
            // need to apply that inset themselves.
            content()
        }
    }
}

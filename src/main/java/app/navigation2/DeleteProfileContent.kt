/*
 * Renders the delete-profile destination: the composition's current color overrides and a
 * DeleteProfileScreen built from this holder's fields go into DeleteProfileDialog.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.login2.LoginManager
import theme.colors.profile.DeleteProfileDialog
import ui.theme.AppTheme

internal class DeleteProfileContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavController,
    val screenState: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val colorsOverrides = AppTheme.LocalColorsOverrides.current
        // DeleteProfileScreen is built and invoked inside the content lambda, so a new instance is
        // made whenever the dialog composes that slot.
        DeleteProfileDialog(
            colorsOverrides,
            content = { DeleteProfileScreen(snackbarHostState, navController, screenState)() },
        )
    }
}

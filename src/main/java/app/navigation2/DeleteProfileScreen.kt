/*
 * Draws the account profile screen as a destination. Back goes through DeleteProfileBackAction,
 * and a confirmed delete goes to the "more" route through NavigateToMoreFirst.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.login2.LoginManager
import profile.AccountProfileScreen

/** The account screen (delete account, log out), drawn inside DeleteProfileContent's colours. */
class DeleteProfileScreen(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: LoginManager,
) {
    @Composable
    operator fun invoke() {
        // Confirming delete pops every entry above an existing "more" but keeps that entry, then
        // pushes a new "more" on top of it.
        AccountProfileScreen(
            onBack = DeleteProfileBackAction(navController),
            navController = navController,
            snackbarHostState = snackbarState,
            loginManager = viewModel,
            onConfirmDelete = NavigateToMoreFirst(navController),
        )
    }
}

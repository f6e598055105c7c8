package app.navigation2

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * Takes no arguments and reads no back stack entry, unlike the destination lambdas.
 */
class DeleteProfileScreen(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: LoginManager,
) : Function0<Unit> {
    @Composable
    override fun invoke() {
        // After deletion, navigation goes to "more" and keeps the existing entry on the stack.
        AccountProfileScreen(
            snackbarState = snackbarState,
            navController = navController,
            exitDeleteProfile = PopBackStackAction3(navController),
            viewModel = viewModel,
            onDeleteProfile = NavigateToMoreFirst(navController),
        )
    }
}

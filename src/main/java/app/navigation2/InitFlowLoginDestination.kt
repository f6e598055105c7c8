package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import app.login.unidy.LoginScreenUnidy

/**
 * Login destination for the initial flow; it always passes isFromProfile = false and never reads
 * the back stack entry.
 */
class InitFlowLoginDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val accountHolder: LoginManager,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry
    ) {
        LoginScreenUnidy(
            snackbarHostState = snackbarHostState,
            isFromProfile = false,
            viewModel = viewModel,
            loginSuccess = SelectNavigation(accountHolder, navController),
            loginAnonymousSuccess = SelectNavigationAlt(accountHolder, navController),
            clickOnBack = PopBackStackAction11(navController)
        )
    }
}

/*
 * Hosts the first-run login screen with the web view flag off. Closing pops the stack, while the
 * done and success callbacks each build a fresh selector over the login manager and nav
 * controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import app.login.unidy.LoginScreenUnidy
import app.login2.LoginManager

/** The first-run Unidy login: the login service picks where a finished login goes. */
class InitFlowLoginDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val accountHolder: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The selectors are built inside the lambdas, so each call reads the login manager when
        // the flow ends, not at composition.
        LoginScreenUnidy(
            snackbarHostState = snackbarHostState,
            webViewFlag = false,
            telemetry = viewModel,
            onClose = InitFlowLoginCloseAction(navController),
            onDone = { SelectNavigationAlt(accountHolder, navController).invoke() },
            onSuccess = { SelectNavigation(accountHolder, navController).invoke() },
        )
    }
}

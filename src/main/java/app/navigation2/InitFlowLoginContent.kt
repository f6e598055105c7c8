/*
 * Route content for the first-run login. It renders LoginUenoScreen in sign-in mode only and
 * shares the snackbar host, tracker and LoginManager with that screen. Closing runs
 * NavigateBackOrHome: when isRecaptchaEnabled is set, navigateToOnBoarding runs, and otherwise one
 * entry is popped. A finished login goes to ProfileNavigateAction. The same LoginManager drives
 * both the screen and these actions, so its flags at click time choose the route.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import app.login.ueno.LoginUenoScreen
import app.login2.LoginManager

/** The first-run Ueno login: closing goes back or home, a finished login to the profile step. */
internal class InitFlowLoginContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController,
    val uiState: AnalyticsTracker,
    val viewModel: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        LoginUenoScreen(
            snackbarHostState = snackbarHostState,
            isSignUp = false,
            telemetry = uiState,
            onClose = { NavigateBackOrHome(viewModel, navController).invoke() },
            onSuccess = ProfileNavigateAction(viewModel, navController),
            navController = navController,
            loginManager = viewModel,
        )
    }
}

/*
 * Route content for the in-app login. It reads from the back-stack entry whether the screen was
 * opened for sign-up and renders LoginUenoScreen to match. Both exits read
 * LoginManager.isRecaptchaEnabled at click time. With the flag set, closing goes to onboarding and
 * success goes to main. Without it, both exits pop one back-stack entry.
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

/** The Ueno login opened from the app (sign in or, with isRegisterClick, sign up). */
class LoginScreenUenoContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController,
    val uiState: AnalyticsTracker,
    val viewModel: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing arguments bundle or a missing key yields false, so the screen falls back to
        // sign-in.
        val isRegisterClick = entry.arguments?.getBoolean("isRegisterClick") ?: false
        LoginUenoScreen(
            snackbarHostState = snackbarHostState,
            isSignUp = isRegisterClick,
            telemetry = uiState,
            onClose = { BackOrLoginAlt(viewModel, navController).invoke() },
            onSuccess = { NavigateBackOrLogin(viewModel, navController).invoke() },
            navController = navController,
            loginManager = viewModel,
        )
    }
}

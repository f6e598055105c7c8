/*
 * Composable wrapper that reads a register flag from the back-stack entry and renders
 * LoginScreenUnidy, building its close, done and success callbacks around the same
 * NavHostController.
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

/** The Unidy login opened from the app: every outcome returns to the caller. */
class LoginScreenUnidyContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController,
    val telemetry: AnalyticsTracker
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing arguments bundle yields false, and Bundle.getBoolean also returns false for an
        // absent key, so webViewFlag is true only when the entry explicitly carries true.
        val isRegisterClicked = entry.arguments?.getBoolean("isRegisterClick") ?: false
        LoginScreenUnidy(
            snackbarHostState = snackbarHostState,
            webViewFlag = isRegisterClicked,
            telemetry = telemetry,
            onClose = { PopBackStackAltFour(navController).invoke() },
            onDone = UnidyLoginDoneAction(navController),
            onSuccess = PopBackStackTrigger(navController),
        )
    }
}

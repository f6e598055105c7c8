package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.unidy.LoginScreenUnidy

class LoginScreenContent3(
    val snackbarHostState: SnackbarHostState,
    val navController: NavHostController,
    val telemetry: AnalyticsTracker
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    /**
     * Reads the register flag from the back-stack entry and wires each exit action to this
     * controller.
     */
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The key must match the argument name the route declares. A missing Bundle falls back to
        // false, and so does a missing key.
        val isRegisterClicked = entry.arguments?.getBoolean("isRegisterClick") ?: false
        LoginScreenUnidy(
            snackbarHostState = snackbarHostState,
            isRegisterClicked = isRegisterClicked,
            telemetry = telemetry,
            navigateBack = PopBackStackAltFour(navController),
            navigateToTerms = PopBackStackCallback2(navController),
            navigateToPrivacySettings = PopBackStackTrigger(navController)
        )
    }
}

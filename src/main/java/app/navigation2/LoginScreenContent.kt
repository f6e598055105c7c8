/*
 * Adapts LoginScreenDruid to a navigation destination. invoke takes the AnimatedContentScope and
 * NavBackStackEntry that a composable route supplies, then forwards the constructor values plus
 * freshly built action objects.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import app.login.druid.LoginScreenDruid
import app.login2.LoginManager

/**
 * The first-run Druid login ("loginDruidInit"): closing shows the consent banner (when enabled)
 * and goes to onboarding; a signed-in fan goes on by RouteAfterCheckAction; dismissing goes back
 * or home.
 */
internal class LoginScreenContent(
    private val snackbarHostState: SnackbarHostState,
    private val telemetry: AnalyticsTracker,
    private val navController: NavHostController,
    private val isLoginEnabled: Boolean,
    private val loginManager: LoginManager,
    private val isLoading: Boolean,
    private val context: Context
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each recomposition builds new ExitWithContextAction, PopBackOrHomeAction and
        // RouteAfterCheckAction instances from the constructor values, so changing isLoginEnabled
        // or isLoading needs a new LoginScreenContent. useAltUrl and hideEditProfile are fixed
        // here rather than taken from the caller.
        LoginScreenDruid(
            snackbarHostState = snackbarHostState,
            useAltUrl = false,
            telemetry = telemetry,
            navController = navController,
            onClose = ExitWithContextAction(isLoginEnabled, isLoading, context, navController),
            onDismiss = PopBackOrHomeAction(loginManager, navController),
            onSuccess = RouteAfterCheckAction(loginManager, navController),
            hideEditProfile = true,
        )
    }
}

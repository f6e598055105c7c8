/*
 * Hosts PeltaRelLayoutScreen, forwarding the tracker, snackbar host, manager and callbacks, with
 * onAction serving both as startService and as the login click's fallback. The login click is
 * gated by the constructor flag isFromNavBar, and then isLoadingProducts chooses showLoginScreen
 * over onAction.
 */
package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.login2.LoginManager
import peltarel.PeltaRelLayoutScreen

internal class PeltaRelLayoutContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavController,
    val viewModel: AnalyticsTracker,
    val screenState: LoginManager,
    val onBack: () -> Unit,
    val onAction: () -> Unit,
    val isFromNavBar: Boolean,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // showLogin comes from the entry's isFromNavBar argument, false when absent, while the
        // click gate reads the constructor field of the same name; the two are read separately and
        // can differ.
        val fromNavBar = entry.arguments?.getBoolean("isFromNavBar") ?: false
        PeltaRelLayoutScreen(
            telemetry = viewModel,
            navController = navController,
            showLogin = fromNavBar,
            snackbarHostState = snackbarHostState,
            onBack = onBack,
            loginManager = screenState,
            onLoginClick = {
                if (isFromNavBar) {
                    if (screenState.isLoadingProducts) {
                        screenState.getLoginType().showLoginScreen(navController)
                    } else onAction()
                }
            },
            startService = onAction,
        )
    }
}

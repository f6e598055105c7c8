/*
 * Shows the account action route as an Ueno web view. Cancelling and finishing both pop the back
 * stack.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.login.ueno.WebViewUenoScreen
import app.login2.LoginManager

/** An Ueno account action page ("accountActionsUeno/{accountActionType}") in the web view. */
class AccountActionContent(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavController,
    private val telemetry: AnalyticsTracker,
    private val loginManager: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each callback builds a new NavPopBackOnClick when it runs, so closing and finishing end
        // the same way. Neither the accountActionType route argument in entry nor scope is read
        // here.
        WebViewUenoScreen(
            snackbarHostState = snackbarHostState,
            loginManager = loginManager,
            telemetry = telemetry,
            onClose = { NavPopBackOnClick(navController).invoke() },
            onDone = { NavPopBackOnClick(navController).invoke() },
        )
    }
}

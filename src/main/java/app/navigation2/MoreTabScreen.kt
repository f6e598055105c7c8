/*
 * Route entry for the More tab that hands the controller, login manager, snackbar host and tracker
 * straight to drawMoreScreen.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import app.ui.more.drawMoreScreen

class MoreTabScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val repository: AnalyticsTracker,
    private val screenState: LoginManager,
    private val onNavigate: () -> Unit
) {

    /**
     * The scope and entry are unused; the screen depends only on constructor values.
     */
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // onNavigate is passed as tryGetLoginUrl, so the More screen decides when to call it; no
        // callbacks are built here, and composition is a single pass-through call.
        drawMoreScreen(
            telemetry = repository,
            snackbarHostState = snackbarHostState,
            navController = navController,
            loginManager = screenState,
            tryGetLoginUrl = onNavigate
        )
    }
}

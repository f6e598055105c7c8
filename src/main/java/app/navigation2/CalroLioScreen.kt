/*
 * Adapts the calrolio venue screen to a navigation destination; each composition builds fresh
 * action objects from the constructor's collaborators. Back goes to CalroLioBackAction and login
 * goes to ConditionalNavigationAction.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import calrolio.CalroLioScreen as VenueScreen

class CalroLioScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val uiState: LoginManager,
    private val onBack: () -> Unit,
    private val onClick: () -> Unit,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // The constructor's onBack is passed on as startService, not as back. viewModel becomes
        // the telemetry sink and uiState the login manager, and enabled and onClick only reach the
        // login action.
        VenueScreen(
            telemetry = viewModel,
            navController = navController,
            snackbarHostState = snackbarHostState,
            onBack = CalroLioBackAction(navController),
            loginManager = uiState,
            onLoginClick = ConditionalNavigationAction(enabled, uiState, navController, onClick),
            startService = onBack,
        )
    }
}

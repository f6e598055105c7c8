/*
 * Wraps the PeltaVio layout screen as a navigation destination, building new action objects on
 * every composition. Back goes to GenericLayoutBackAction, and login and register each get a
 * ConsentGateAction. When products are loading, that action opens the login screen; otherwise it
 * runs its callback.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import peltavio.PeltaVioLayoutScreen

/**
 * The constructor's onBack reaches the screen as startService. uiState's isLoadingProducts flag
 * decides, inside each ConsentGateAction, between the login screen and the callback.
 */
class GenericLayoutScreen(
    private val viewModel: AnalyticsTracker,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val uiState: LoginManager,
    private val onBack: () -> Unit,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val onFallback: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Login and register share enabled, uiState and navController but differ in callback:
        // onClick versus onFallback. Both do nothing while disabled.
        PeltaVioLayoutScreen(
            telemetry = viewModel,
            navController = navController,
            snackbarHostState = snackbarHostState,
            onBack = GenericLayoutBackAction(navController),
            loginManager = uiState,
            onLoginClick = ConsentGateAction(enabled, uiState, navController, onClick),
            onRegisterClick = ConsentGateAction(enabled, uiState, navController, onFallback),
            startService = onBack,
        )
    }
}

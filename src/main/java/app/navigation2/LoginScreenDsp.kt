package app.navigation2

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login.LoginScreen
import app.login2.LoginManager

class LoginScreenDsp(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val uiState: LoginManager,
    private val enabled: Boolean,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        val handleBack: () -> Unit = BackNavigationAction(uiState, navController)
        // Progress is fixed off here. enabled becomes closeOnSuccess in LoginCloseAction, which is
        // passed as followRoutingRules to the banner. Back, close and back-to-menu each resolve
        // navigation differently.
        LoginScreen(
            snackbarHostState = snackbarHostState,
            shouldShowProgress = false,
            eventHandler = viewModel,
            handleBack = handleBack,
            handleClose = LoginCloseAction(context, navController, uiState, enabled),
            handleBackToMenu = ProfileBackAction(uiState, navController),
        )
    }
}

package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavHostController
import app.login.LoginScreen
import app.login2.LoginManager

/**
 * The DSP login of the start-up graph: closing runs LoginCloseAction (consent banner, then
 * privacy policy or onboarding); the fan's submit goes back, a completed session goes to profile.
 */
class LoginScreenDsp(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val uiState: LoginManager,
    private val enabled: Boolean,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val isRegisterClick = entry.arguments?.getBoolean("isRegisterClick") ?: false
        LoginScreen(
            snackbarHostState = snackbarHostState,
            useFirstUrl = isRegisterClick,
            telemetry = viewModel,
            onClose = LoginCloseAction(context, navController, uiState, enabled),
            onSubmitDone = BackNavigationAction(uiState, navController),
            onCompleteDone = ProfileBackAction(uiState, navController),
        )
    }
}

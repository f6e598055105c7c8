package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.login.LoginScreenDsp

/**
 * Hosts the login screen; every back or exit callback pops exactly one back-stack entry.
 */
internal class MainLoginScreenContent2(
    val snackbarHostState: SnackbarHostState,
    val navController: NavController,
    val viewModel: AnalyticsTracker,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // If the arguments or the "isRegisterClick" key are missing, this defaults to false.
        val isRegisterClick = entry.arguments?.getBoolean("isRegisterClick") ?: false
        LoginScreenDsp.LoginScreen(
            snackbarHostState = snackbarHostState,
            isRegisterClick = isRegisterClick,
            viewModel = viewModel,
            onNavigateBack = { navController.popBackStack() },
            onControllerBack = { navController.popBackStack() },
            onExit = { navController.popBackStack() },
        )
    }
}

/*
 * Reads the register flag from the back-stack entry and hands it to LoginScreen as useFirstUrl;
 * close, submit and completion each run NavPopBackOnClick over the nav controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.login.LoginScreen

/** The DSP login opened from the app (profile, register): every outcome returns to the caller. */
internal class MainLoginScreenDspContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavController,
    val viewModel: AnalyticsTracker,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing arguments bundle gives false, and a missing key also reads false because
        // Bundle.getBoolean defaults to false, so the non-register flow is the default.
        val isRegisterClick = entry.arguments?.getBoolean("isRegisterClick") ?: false
        // All three outcome callbacks run the identical NavPopBackOnClick(navController) call.
        LoginScreen(
            snackbarHostState = snackbarHostState,
            useFirstUrl = isRegisterClick,
            telemetry = viewModel,
            onClose = { NavPopBackOnClick(navController).invoke() },
            onSubmitDone = { NavPopBackOnClick(navController).invoke() },
            onCompleteDone = { NavPopBackOnClick(navController).invoke() },
        )
    }
}

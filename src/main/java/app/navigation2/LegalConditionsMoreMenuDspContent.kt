/*
 * Forwards this holder's snackbar host, tracker and nav controller to PrivacyPolicyScreenDsp and
 * makes confirmation run a ResetSessionAction over the manager and nav controller.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.login2.LoginManager
import consent.PrivacyPolicyScreenDsp

/** The DSP privacy policy opened from the More menu, with a back button. */
internal class LegalConditionsMoreMenuDspContent(
    val snackbarHostState: SnackbarHostState,
    val navController: NavController,
    val viewModel: AnalyticsTracker,
    val screenState: LoginManager,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The confirm handler is built from screenState and navController at call time; scope and
        // entry go unused, so the policy screen gets nothing from the back-stack entry.
        PrivacyPolicyScreenDsp(
            snackbarHostState = snackbarHostState,
            showBack = true,
            telemetry = viewModel,
            navController = navController,
            onClickConfirm = ResetSessionAction(screenState, navController),
        )
    }
}

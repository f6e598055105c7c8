/*
 * Route content for the video detail screen. It renders VideoDetailScreen with card variant A, the
 * shared snackbar host and the tracker, and wires each click to an action built on the same
 * controller. Register clicks go through SubmitOrFallback, so a logged-out user gets no
 * navigation, and onLogin runs only when logged in and not loading products. Login clicks pass
 * onBack to ProfileGateRetryAction, and the back press pops one entry.
 */
package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.login2.LoginManager
import app.video.detail.VideoDetailScreen
import app.video.list.VideoListCardVariant

internal class VideoDetailContent(
    val snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    val uiState: AnalyticsTracker,
    val viewModel: LoginManager,
    val onBack: Function0<Unit>,
    val onLogin: Function0<Unit>,
) {
    val navController: NavController = navController

    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
    ) {
        VideoDetailScreen(
            telemetry = uiState,
            videoVariant = VideoListCardVariant.A,
            snackbarHostState = snackbarHostState,
            onVideoClick = NavigateWithItemAction(navController),
            onLoginClick = ProfileGateRetryAction(viewModel, navController, onBack),
            onRegisterClick = SubmitOrFallback(viewModel, navController, onLogin),
            onBackPress = PopBackStackAltThree(navController),
        )
    }
}

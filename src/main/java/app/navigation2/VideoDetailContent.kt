package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.login2.LoginManager
import app.video.detail.VideoDetailScreen
import app.video.list.VideoListCardVariant
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Destination content for video detail; onBack and onLogin are passed into the gate and claim
 * callbacks.
 */
internal class VideoDetailContent(
    val snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    val uiState: AnalyticsTracker,
    val viewModel: LoginManager,
    val onBack: Function0<Unit>,
    val onLogin: Function0<Unit>,
) : Lambda<Unit>(4), Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    val navController: NavController = navController

    override fun invoke(
        p1: AnimatedContentScope,
        p2: NavBackStackEntry,
        p3: Composer,
        p4: Int,
    ) {
        // Start and end tracing use the same check, so the two events stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                1478728868,
                p4,
                -1,
                "com.weldaria.maker.core.ui.navigation.addVideoDetail.<anonymous> (NavgraphExtension.kt:369)",
            )
        }
        // The card variant is fixed to A; onLogin runs only when logged in and products are not
        // loading.
        VideoDetailScreen(
            analyticsTracker = uiState,
            modifier = null,
            variant = VideoListCardVariant.A,
            snackbarHostState = snackbarHostState,
            navigateToNews = NavigateWithItemAction(navController),
            onGateRetry = ProfileGateRetryAction(viewModel, navController, onBack),
            isProfileClaimed = SubmitOrFallback(viewModel, navController, onLogin),
            onBackClick = PopBackStackAltThree(navController),
            composer = p3,
            flags = 0x188,
            mask1 = 2,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

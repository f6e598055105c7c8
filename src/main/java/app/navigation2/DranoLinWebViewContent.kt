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
import app.dranolin.webview.DranoLinWebViewScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Destination content for the web view screen; uiState is the analytics tracker.
 */
internal class DranoLinWebViewContent(
    val snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    val uiState: AnalyticsTracker,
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
                -558748767,
                p4,
                -1,
                "com.weldaria.maker.core.ui.navigation.addDranoLinWebViewScreen.<anonymous> (NavgraphExtension.kt:1373)",
            )
        }
        // A register click pops back to the previous entry; the screen also gets the controller
        // directly.
        DranoLinWebViewScreen(
            uiState = uiState,
            snackBarHostState = snackbarHostState,
            navController = navController,
            modifier = null,
            onRegisterClick = PopBackStackAltTwo(navController),
            composer = p3,
            flags = 520,
            mask1 = 8,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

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
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import signin.SignInDranoLinScreen

/**
 * Destination content: receives the animation scope, back stack entry, composer and change flags
 * for one graph entry.
 */
internal class SignInDranoLinContent(
    val snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    val tracker: AnalyticsTracker,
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
                1245260000,
                p4,
                -1,
                "com.weldaria.maker.core.ui.navigation.addSignInDranoLin.<anonymous> (NavgraphExtension.kt:1351)",
            )
        }
        // Register and submit both return to the previous entry; back uses
        // OpenDestinationUrlAction instead.
        SignInDranoLinScreen(
            tracker = tracker,
            snackbarHostState = snackbarHostState,
            modifier = null,
            onRegisterClick = PopBackStackAction8(navController),
            onSubmit = PopBackStackAction9(
                navController,
            ),
            onBackClick = OpenDestinationUrlAction(
                navController,
            ),
            composer = p3,
            flags = 8,
            mask0 = 4,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

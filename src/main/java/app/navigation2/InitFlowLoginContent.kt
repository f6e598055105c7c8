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
import app.login.ueno.LoginUenoScreen
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda

/**
 * Destination content for the init-flow login screen; uiState is the analytics tracker handed to
 * the screen.
 */
internal class InitFlowLoginContent(
    val snackbarHostState: SnackbarHostState,
    navController: NavHostController,
    val uiState: AnalyticsTracker,
    val viewModel: LoginManager,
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
                -697349400,
                p4,
                -1,
                "com.weldaria.maker.core.ui.navigation.addInitFlowLoginScreenUeno.<anonymous> (NavgraphExtension.kt:1721)",
            )
        }
        // Both callbacks hold the same viewModel, so they read its flags when invoked, not when
        // built.
        val profileNavigateAction =
            ProfileNavigateAction(viewModel, navController)
        val backOrHome = NavigateBackOrHome(viewModel, navController)
        // Register mode is always off here; back goes to onboarding when recaptcha is enabled.
        LoginUenoScreen(
            modifier = null,
            snackbarHostState = snackbarHostState,
            navigateRegister = false,
            analyticsTracker = uiState,
            navigateToProfile = profileNavigateAction,
            onBackClick = backOrHome,
            navController = navController,
            viewModel = viewModel,
            composer = p3,
            flags = 18878848,
            mask1 = 1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

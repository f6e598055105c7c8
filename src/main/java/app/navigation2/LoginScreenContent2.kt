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
 * Destination content for the login screen; register mode comes from the back stack entry
 * arguments.
 */
class LoginScreenContent2(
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
                -1102939994,
                p4,
                -1,
                "com.weldaria.maker.core.ui.navigation.addLoginScreenUeno.<anonymous> (NavgraphExtension.kt:1686)",
            )
        }
        // A missing arguments bundle and an absent key both give false.
        val z2 =
            p2.arguments?.getBoolean("isRegisterClick") ?: false
        // With recaptcha enabled, profile goes to main and back goes to onboarding; otherwise both
        // pop.
        val backOrLogin = NavigateBackOrLogin(viewModel, navController)
        val backOrLoginAlt = BackOrLoginAlt(viewModel, navController)
        LoginUenoScreen(
            modifier = null,
            snackbarHostState = snackbarHostState,
            navigateRegister = z2,
            analyticsTracker = uiState,
            navigateToProfile = backOrLogin,
            onBackClick = backOrLoginAlt,
            navController = navController,
            viewModel = viewModel,
            composer = p3,
            flags = 18878464,
            mask1 = 1,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}

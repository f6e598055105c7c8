package comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.login2.LoginManager

/**
 * The screen in the form its route calls it: opened from the navigation bar, the top bar is
 * collapsed (no back arrow); the route's login and sign-up actions, start-up call and ad slot
 * are handed on.
 */
@Composable
fun ComparatorPageScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    isFromNavBar: Boolean,
    snackbarState: SnackbarHostState,
    viewModel: LoginManager,
    onNavigate: () -> Unit,
    onNavigateWithFlag: () -> Unit,
    onLoad: () -> Unit,
    content: (@Composable () -> Unit) -> Unit,
) = ComparatorPageScreen(
    telemetry, navController, collapsed = isFromNavBar, snackbarHostState = snackbarState,
    loginManager = viewModel, onLoginClick = onNavigate, onRegisterClick = onNavigateWithFlag,
    startService = onLoad, gamStickyAdContent = content,
)

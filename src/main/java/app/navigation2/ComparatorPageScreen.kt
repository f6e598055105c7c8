/*
 * Connects a navigation destination to the comparator UI. When drawn, it passes on the held
 * tracker, controller, snackbar state and LoginManager. It wraps the two navigation callbacks in
 * conditional actions built from the constructor's fromNavBar flag, and each action chooses
 * between navigating and its own fallback lambda.
 */
package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.login2.LoginManager
import comparator.ui.ComparatorPageScreen

class ComparatorPageScreen(
    private val screenState: AnalyticsTracker,
    private val navController: NavController,
    private val snackbarState: SnackbarHostState,
    private val viewModel: LoginManager,
    private val onLoad: () -> Unit,
    private val content: (content: @Composable () -> Unit) -> Unit,
    private val fromNavBar: Boolean,
    private val onFallback: () -> Unit,
    private val onFallbackWithFlag: () -> Unit,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // isFromNavBar is read from the back stack entry's arguments and is false when the key or
        // the whole bundle is missing. Both conditional actions use the constructor's fromNavBar
        // instead, so the two flags can disagree.
        ComparatorPageScreen(
            screenState,
            navController,
            isFromNavBar = backStackEntry.arguments?.getBoolean("isFromNavBar") ?: false,
            snackbarState = snackbarState,
            viewModel = viewModel,
            onNavigate = ConditionalNavigateAction(
                flag = fromNavBar,
                presenter = viewModel,
                navController = navController,
                onFallback = onFallback,
            ),
            onNavigateWithFlag = ConditionalNavigateWithFlagAction(
                fromNavBar = fromNavBar,
                viewModel = viewModel,
                navController = navController,
                onFallbackWithFlag = onFallbackWithFlag,
            ),
            onLoad = onLoad,
            content = content,
        )
    }
}

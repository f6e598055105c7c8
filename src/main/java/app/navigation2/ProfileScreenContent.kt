/*
 * Shows the Unidy profile screen for a navigation entry. Close pops back; done reopens the profile
 * route with the back stack trimmed to the More tab.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import app.login.unidy.ProfileScreenUnidy

/** The Unidy profile web page: closing pops, done returns to the profile. */
class ProfileScreenContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Entry arguments are not read. Each close builds a new NavPopBackOnClick, and done
        // navigates through NavigateToProfileAction rather than popping.
        ProfileScreenUnidy(
            snackbarHostState = snackbarState,
            telemetry = viewModel,
            onClose = { NavPopBackOnClick(navController).invoke() },
            onDone = NavigateToProfileAction(navController),
        )
    }
}

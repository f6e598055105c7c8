/*
 * Shows the notification preferences screen outside onboarding, with a localized title, back
 * navigation by popping, and marketing consent turned off.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import push.notifications.NotificationIntentFactory
import app.notifications.NotificationsScreen
import com.weldaria.maker.common.R

/** The notification preferences opened from the More menu or the profile. */
class NotificationsMoreContent(
    private val stateHolder: NotificationIntentFactory,
    private val viewModel: AnalyticsTracker,
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
) {
    /**
     * The title is resolved through stringResource, so it follows the current configuration on
     * recomposition.
     */
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The main-screen hook is NoOpAction, so back, which pops one entry, is the only exit this
        // content wires up.
        NotificationsScreen(
            title = stringResource(R.string.notifications),
            onBack = { navController.popBackStack() },
            navigateToMainScreen = NoOpAction,
            isOnboarding = false,
            marketingCloud = stateHolder,
            allowMarketing = false,
            telemetry = viewModel,
            snackbarHostState = snackbarState,
        )
    }
}

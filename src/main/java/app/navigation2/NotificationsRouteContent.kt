/*
 * Renders the notifications screen in onboarding mode for a navigation destination. The scope and
 * entry are unused. The constructor values are passed straight through: the intent factory as
 * marketingCloud, the flag as allowMarketing, the tracker as telemetry, and the snackbar state.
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
import androidx.navigation.NavHostController
import push.notifications.NotificationIntentFactory
import app.notifications.NotificationsScreen
import com.weldaria.maker.common.R

/** The first-run notification opt-in: done or skipped, the user goes to the first page. */
class NotificationsRouteContent(
    val settings: NotificationIntentFactory,
    val enabled: Boolean,
    val userPrefs: AnalyticsTracker,
    val snackbarState: SnackbarHostState,
    navController: NavHostController
) {
    /**
     * Stored under the NavController supertype, which DismissToMainAction receives.
     */
    val navController: NavController = navController

    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The back callback and the finish callback are separate DismissToMainAction instances on
        // one controller, so both exits lead to the same place. The title always comes from the
        // onboarding string resource.
        NotificationsScreen(
            title = stringResource(id = R.string.nt_title_onboarding),
            onBack = DismissToMainAction(navController),
            navigateToMainScreen = DismissToMainAction(navController),
            isOnboarding = true,
            marketingCloud = settings,
            allowMarketing = enabled,
            telemetry = userPrefs,
            snackbarHostState = snackbarState,
        )
    }
}

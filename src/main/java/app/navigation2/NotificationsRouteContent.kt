package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.weldaria.maker.common.R
import push.notifications.NotificationIntentFactory

/**
 * Dependencies for the notifications destination; enabled is forwarded unchanged as isDrawer.
 */
class NotificationsRouteContent(
    val settings: NotificationIntentFactory,
    val enabled: Boolean,
    val userPrefs: AnalyticsTracker,
    val snackbarState: SnackbarHostState,
    navController: NavHostController
) {
    /**
     * Held as the NavController supertype; the host-specific API is not reachable here.
     */
    val navController: NavController = navController

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // stringResource resolves during composition, so the title follows configuration changes
        // such as locale.
        app.notifications.NotificationsScreen(
            title = stringResource(id = R.string.nt_title_onboarding),
            onNavigateToAccountSettings = NoOpAction3,
            onNavigateToFavouriteTopics = DismissAction2(navController),
            extraHidePaddingBarIos = false,
            notificationIntentFactory = settings,
            isDrawer = enabled,
            userPrefs = userPrefs,
            snackbarHostState = snackbarState
        )
    }
}

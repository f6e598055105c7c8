package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.notifications.NotificationsScreen
import com.weldaria.maker.common.R
import push.notifications.NotificationIntentFactory

class NotificationsMoreContent(
    private val stateHolder: NotificationIntentFactory,
    private val viewModel: AnalyticsTracker,
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
) : (
    @JvmSuppressWildcards AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit
) {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // Arguments are positional, so reordering them could silently swap the two Boolean flags
        // or the two callbacks.
        NotificationsScreen(
            stringResource(R.string.notifications),
            NavigateMoreAction(navController),
            NoOpAction,
            true,
            null,
            stateHolder,
            false,
            viewModel,
            snackbarState,
        )
    }
}

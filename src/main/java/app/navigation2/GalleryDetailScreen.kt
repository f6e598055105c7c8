/*
 * Route entry for the gallery detail page: each composition builds fresh callbacks from the shared
 * controller and login manager and hands them to GalleryDetailScreen with the tracker and snackbar
 * host.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import gallery.detail.GalleryDetailScreen

class GalleryDetailDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val repository: AnalyticsTracker,
    private val screenState: LoginManager,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit
) {

    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        //screen actions
        val closeAction = GalleryDetailCloseAction(navController)
        // The login button gets ConditionalCallbackAction around onClose; the register button gets
        // NavigateIfReadyAction, which for a logged-in manager shows the login screen while
        // products load, runs onRetry otherwise, and does nothing when logged out.
        val retryAction = ConditionalCallbackAction(screenState, navController, onClose)
        val actionOnReadyDefault = NavigateIfReadyAction(screenState, navController, onRetry)

        //show
        GalleryDetailScreen(
            telemetry = repository,
            snackbarHostState = snackbarHostState,
            onBackPress = closeAction,
            onLoginClick = retryAction,
            onRegisterClick = actionOnReadyDefault
        )
    }
}

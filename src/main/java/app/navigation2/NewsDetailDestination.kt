/*
 * Destination for a news article that wires each screen callback to an action over the shared nav
 * controller. The login and register clicks go through profile gates that take the login manager
 * and one of two caller-supplied callbacks. Reports of an error or empty module are ignored.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import news.detail.NewsDetailScreen

class NewsDetailDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val accountHolder: LoginManager,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
) {

    @Composable
    operator fun invoke(
        p1: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // The variant argument falls back to an empty string when absent. It is read on each
        // composition and passed with the controller to the news click action.
        val newsVariant = it.arguments?.getString("variant") ?: ""

        NewsDetailScreen(
            telemetry = viewModel,
            snackbarHostState = snackbarHostState,
            isErrorOrEmptyModule = IgnoreValueAction,
            onLoginClick = ProfileGateFallbackAction(accountHolder, navController, onFirstAction),
            onRegisterClick = ProfileGateWithTrueAction(accountHolder, navController, onSecondAction),
            onNewsClick = NavigateWithId(navController, newsVariant),
            onBack = PopBackStackAltOne(navController),
            onClickToGalleryDetail = NavigateToGallery(navController),
            onClickToVideoDetail = NavigateToVideo(navController)
        )
    }
}

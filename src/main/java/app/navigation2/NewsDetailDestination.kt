package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.login2.LoginManager
import news.detail.NewsDetailScreen

/**
 * Destination for a news article; the favourite and settings clicks go through login-gated actions
 * with separate fallbacks.
 */
class NewsDetailDestination(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
    private val accountHolder: LoginManager,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        p1: AnimatedContentScope,
        it: NavBackStackEntry
    ) {
        // A missing variant argument becomes an empty string instead of null, and ad clicks pass
        // it to NavigateWithId.
        val newsVariant = it.arguments?.getString("variant") ?: ""

        NewsDetailScreen(
            viewModel = viewModel,
            sh = snackbarHostState,
            onAction = NewsDetailAction,
            clickOnFavoriteFeature = ProfileGateFallbackAction(accountHolder, navController, onFirstAction),
            clickOnSettings = ProfileGateWithTrueAction(accountHolder, navController, onSecondAction),
            clickOnUrlAd = NavigateWithId(navController, newsVariant),
            clickOnBack = PopBackStackAltOne(navController),
            clickOnGallery = NavigateToGallery(navController),
            clickOnVideo = NavigateToVideo(navController)
        )
    }
}

/*
 * Renders the favourites screen as a navigation destination, handing it the shared controller and
 * tracker and wiring its back button to pop the back stack.
 */
package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import settings.FavouriteScreen

/** The favourites hub ("favourites"): favourite team and favourite players. */
class AddFavouriteScreenContent(
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
) {
    @OptIn(ExperimentalAnimationApi::class)
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The animated scope and back stack entry go unused, so this screen receives no route
        // arguments.
        FavouriteScreen(
            navController,
            viewModel,
            onBack = { navController.popBackStack() },
        )
    }
}

package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import settings.FavouriteScreen

/**
 * Destination content for the favourites screen. Back presses go through BackStackPopper, bound to
 * the same controller the screen navigates with.
 */
class AddFavouriteScreenContent(
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
) : (
    @JvmSuppressWildcards AnimatedContentScope.(NavBackStackEntry, Composer, Int) -> Unit
) {
    override fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        FavouriteScreen(
            navController,
            viewModel,
            onBack = BackStackPopper(navController),
        )
    }
}

package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import app.player.detail.playerDetailScreen

class PlayerDetailScreen(
    private val navController: NavHostController,
    private val repository: AnalyticsTracker
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        // Popping the back stack is passed as viewStateChanged, so that callback leaves this
        // screen.
        val onBackAction = PopBackStackAction6(navController)

        // playerDetailScreen is an extension on the analytics tracker.
        repository.playerDetailScreen(
            viewStateChanged = onBackAction
        )
    }
}

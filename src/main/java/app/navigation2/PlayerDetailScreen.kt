/*
 * Route entry for the player detail page that forwards the analytics tracker to the player detail
 * composable.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker

class PlayerDetailScreen(
    private val navController: NavHostController,
    private val repository: AnalyticsTracker
) {

    @Composable
    operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Popping the back stack is the screen's back action.
        val onBackAction = PopBackStackAction6(navController)

        // The fully qualified name is needed because this class has the same simple name,
        // PlayerDetailScreen, which would otherwise resolve to itself.
        app.player.detail.PlayerDetailScreen(
            telemetry = repository,
            onBackPressed = onBackAction
        )
    }
}

/*
 * Hosts SearchScreen as a navigation destination. invoke takes the scope and back-stack-entry
 * parameters of a composable route, then wires cancel to ReturnToPreviousAction and result clicks
 * to SearchEventHandler, both created anew on each recomposition.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import search.ui.SearchScreen

internal class SearchScreenContent(
    private val navController: NavHostController,
    private val telemetry: AnalyticsTracker
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        SearchScreen(
            telemetry = telemetry,
            onClickCancel = ReturnToPreviousAction(navController),
            onElementClick = SearchEventHandler(navController)
        )
    }
}

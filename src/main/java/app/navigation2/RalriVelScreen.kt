/*
 * Hosts the ralriVel screen as a navigation destination and launches RalriVelCoroutine with the
 * tracker when it enters composition. Back, menu and pass navigation each get their own action
 * built from the same nav controller. viewModel serves as the event handler.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import analytics.AnalyticsTracker
import ralrivel.ralriVelScreen

class RalriVelScreen(
    private val snackbarHostState: SnackbarHostState,
    private val navController: NavHostController,
    private val viewModel: AnalyticsTracker,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Keyed on Unit, so RalriVelCoroutine runs once per entry into composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            RalriVelCoroutine(viewModel)
        }
        // goToRalriVel appends the pass id to the tickets route. Back and menu use their own
        // actions.
        ralriVelScreen(
            navController = navController,
            snackbarHostState = snackbarHostState,
            onBack = RalriVelBackToProfileAction(navController),
            openMenu = RalriVelNavigation(navController),
            goToRalriVel = NavigateToRalriVelAction(navController),
            eventHandler = viewModel,
        )
    }
}

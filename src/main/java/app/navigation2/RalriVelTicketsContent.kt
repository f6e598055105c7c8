/*
 * Shows the tickets screen for one RalriVel id taken from the route, and starts a tracking effect
 * when the destination enters composition.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import ralrivel.ui.RalriVelTicketsScreen

class RalriVelTicketsContent(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val viewModel: AnalyticsTracker,
) {
    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Keyed on Unit, so the effect starts once per entry into composition and is not restarted
        // by recomposition.
        LaunchedEffect(Unit, RalriVelTicketsEffect(viewModel))
        // A null bundle or a missing key falls back to an empty id instead of null.
        val identifier = backStackEntry.arguments?.getString("idRalriVel") ?: ""
        RalriVelTicketsScreen(
            navController = navController,
            snackbarHostState = snackbarState,
            idRalriVel = identifier,
            goToRalriVel = ActionNavigator(navController),
            onBack = ClosePreviousSheetAction(navController),
        )
    }
}

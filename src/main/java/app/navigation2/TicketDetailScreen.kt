/*
 * Shows ticket detail for a ticket and a ralriVel, both read from the back stack entry's string
 * arguments. On first composition it runs TicketDetailSendEffect with the tracker inside the
 * effect's coroutine scope. Dismissing goes through DismissScreenAction and showing the QR goes
 * through ActionNavigateHandler, both built on the held controller.
 */
package app.navigation2

import analytics.AnalyticsTracker
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ralrivel.ui.TicketDetailScreen

class TicketDetailScreen(
    private val snackbarState: SnackbarHostState,
    private val navController: NavController,
    private val screenState: AnalyticsTracker,
) {
    @Composable
    operator fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
    ) {
        // Because the key is Unit, the effect runs once per entry into composition and not on each
        // recomposition.
        LaunchedEffect(key1 = Unit) {
            TicketDetailSendEffect(
                viewModel = screenState,
            )(this)
        }
        // A missing ticketId or ralriVelId becomes an empty string. The ticketId value is held in
        // uri and passed on as ticket.
        val uri = (backStackEntry.arguments?.getString("ticketId") ?: "").orEmpty()
        val ralriVelId = (backStackEntry.arguments?.getString("ralriVelId") ?: "").orEmpty()
        TicketDetailScreen(
            ralriVel = ralriVelId,
            ticket = uri,
            snackbarState = snackbarState,
            navController = navController,
            dismissScreen = DismissScreenAction(navController = navController),
            showQR = ActionNavigateHandler(navController = navController),
        )
    }
}

package ralrivel

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ralrivel.ui.RalriVelScreen

/**
 * The member area's entry as its route calls it: back leaves it, the menu opens the personal data
 * (pass id, document number) and goToRalriVel the pass's ticket list.
 */
@Composable
fun ralriVelScreen(
    navController: NavController,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    openMenu: (String, String) -> Unit,
    goToRalriVel: (String) -> Unit,
    eventHandler: AnalyticsTracker,
) = RalriVelScreen(
    navController = navController,
    snackbarHostState = snackbarHostState,
    onBack = onBack,
    onClickEditPersonalData = openMenu,
    onClickRalriVelTickets = goToRalriVel,
    telemetry = eventHandler,
)

package app.navigation2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import androidx.navigation.NavController
import app.navigation4.AppNavigation
import config.TelemetryScreen
import kotlinx.coroutines.CoroutineScope

/** Reports the member's ticket list screen, with both route arguments left empty. */
class RalriVelTicketsEffect(
    private val viewModel: AnalyticsTracker,
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.trackEvent(ScreenRouteMapper(TelemetryScreen.TICKETS_DIGITAL_PASS).routeWith("", ""), null)
    }
}

/** Opens the member area with the given action (e.g. "SessionExpired"), in place of the profile. */
class ActionNavigator(private val navController: NavController) : (String) -> Unit {
    override fun invoke(action: String) = AppNavigation.navigateToFilter(navController, action)
}

/** Leaves the ticket list for the screen below it. */
class ClosePreviousSheetAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}

/*
 * Handles a tap on the home tab: it records a screen event for the SINGLE telemetry screen, built
 * from "tab-bar" and "home", then navigates to the given nav bar item.
 */
package app.maker.ui

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import androidx.navigation.NavHostController
import app.navigation4.AppNavigation.navigateToNavBarItem
import config.TelemetryScreen
import ui.navigation.NavBarScreenItem

class OpenHomeTabAction(
    private val tracker: AnalyticsTracker,
    private val navController: NavHostController,
    private val deepLinkHandler: NavBarScreenItem
) : () -> Unit {
    override fun invoke() {
        val route = ScreenRouteMapper(TelemetryScreen.SINGLE).routeWith("HOME", "")
        val event = ScreenEvent(TelemetryScreen.SINGLE, "tab-bar", "home")
        // Tracking runs before navigation, so the event is sent against the HOME route even though
        // navigating then changes the current screen.
        tracker.trackEvent(route, event.toEvent())
        navigateToNavBarItem(navController, deepLinkHandler)
    }
}

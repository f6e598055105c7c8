/*
 * Callback that runs the given back action, then logs an exit tap routed under the timeout digital
 * pass screen.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import config.TelemetryScreen

class ExitRalriVelAction(
    private val telemetry: AnalyticsTracker,
    private val onBack: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Navigation runs first, so a failing tracking call cannot keep the user on the screen.
        onBack()
        // Exit
        telemetry.trackEvent(
            ScreenRouteMapper(TelemetryScreen.TIMEOUT_DIGITAL_PASS).routeWith("category", ""),
            ScreenEvent(
                screen = TelemetryScreen.SEARCH,
                title = "cta",
                slug = "salir"
            ).toEvent()
        )
    }
}

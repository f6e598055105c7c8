/*
 * Callback that clears the session-expired flag, raises the login loading flag and logs a start
 * tap routed under the timeout digital pass screen.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import config.TelemetryScreen

class ContinueRalriVelAction(
    private val viewModel: RalriVelViewModel,
    private val telemetry: AnalyticsTracker
) : () -> Unit {
    override fun invoke() {
        viewModel.setSessionExpired(false)
        // Only the flag is raised here. This class starts no login call itself.
        viewModel.loginLoading.value = true
        // Start
        telemetry.trackEvent(
            ScreenRouteMapper(TelemetryScreen.TIMEOUT_DIGITAL_PASS).routeWith("category", ""),
            ScreenEvent(
                screen = TelemetryScreen.SEARCH,
                title = "cta",
                slug = "iniciar"
            ).toEvent()
        )
    }
}

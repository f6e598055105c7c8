/*
 * Records one route event for the DIGITAL_PASS telemetry screen on the tracker, with null as
 * trackEvent's second argument.
 */
package app.navigation2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import config.TelemetryScreen
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.RalriVelCoroutine(viewModel: AnalyticsTracker) {
    val event = ScreenRouteMapper(TelemetryScreen.DIGITAL_PASS).routeWith("", "")
    viewModel.trackEvent(event, null)
}

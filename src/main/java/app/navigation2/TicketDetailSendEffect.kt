/*
 * A suspending effect that sends one telemetry event for the digital pass ticket detail screen;
 * the coroutine scope it receives is not used.
 */
package app.navigation2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import config.TelemetryScreen
import kotlinx.coroutines.CoroutineScope

class TicketDetailSendEffect(
    private val viewModel: AnalyticsTracker,
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEvent(ScreenRouteMapper(TelemetryScreen.TICKETS_DETAIL_DIGITAL_PASS).mapToRoute("", ""), null)
    }
}

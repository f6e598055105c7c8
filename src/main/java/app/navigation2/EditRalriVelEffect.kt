/*
 * A suspending effect that sends one telemetry event for the edit digital pass screen, ignoring
 * the coroutine scope it receives.
 */
package app.navigation2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import config.TelemetryScreen
import kotlinx.coroutines.CoroutineScope

class EditRalriVelEffect(
    private val viewModel: AnalyticsTracker,
) : (suspend (CoroutineScope) -> Unit) {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendEvent(ScreenRouteMapper(TelemetryScreen.EDIT_DIGITAL_PASS).mapToRoute("", ""), null)
    }
}

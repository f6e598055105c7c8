/*
 * Callback that clears the view model's delete-loading flag, then logs a cancel tap whose route is
 * the switch digital pass screen.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import config.TelemetryScreen

class CancelSwitchRalriVelAction(
    private val viewModel: RalriVelViewModel,
    private val telemetry: AnalyticsTracker
) : () -> Unit {
    override fun invoke() {
        // The flag is cleared before tracking, so it resets even if the tracking call throws.
        viewModel.deleteLoading.value = false
        // Cancel
        telemetry.trackEvent(
            ScreenRouteMapper(TelemetryScreen.SWITCH_DIGITAL_PASS).routeWith("category", ""),
            ScreenEvent(
                screen = TelemetryScreen.SEARCH,
                title = "cta",
                slug = "cancelar"
            ).toEvent()
        )
    }
}

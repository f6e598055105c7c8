/*
 * A click action that hides the options bottom sheet, shows the switch view, and records an
 * analytics event.
 */
package ralrivel.ui

import analytics.AnalyticsTracker
import analytics.ScreenEvent
import analytics.ScreenRouteMapper
import config.TelemetryScreen

internal class SwitchRalriVelAction(
    private val itemViewModel: RalriVelViewModel,
    private val analytics: AnalyticsTracker
) : Function0<Unit> {
    override fun invoke() {
        itemViewModel.showOptionsBottomSheet.value = false
        itemViewModel.showSwitchRalriVel.value = true
        // The route is built for the switch screen with an empty "category" value. The event
        // itself names the search screen, with title "cta" and slug "cambiar".
        analytics.trackEvent(
            ScreenRouteMapper(TelemetryScreen.SWITCH_DIGITAL_PASS).routeWith(
                "category",
                ""
            ),
            ScreenEvent(
                screen = TelemetryScreen.SEARCH,
                title = "cta",
                slug = "cambiar"
            ).toEvent()
        )
    }
}

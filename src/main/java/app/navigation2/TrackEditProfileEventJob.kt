/*
 * Same as the consents job but for TelemetryScreen.PROFILE_EDIT: maps the screen to an
 * AnalyticsHierarchy event and tracks it with a null extra argument.
 */
package app.navigation2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import analytics2.AnalyticsHierarchy
import config.TelemetryScreen

class TrackEditProfileEventJob(
    private val eventHandler: AnalyticsTracker,
) {
    fun run() {
        val event: AnalyticsHierarchy =
            ScreenRouteMapper(TelemetryScreen.PROFILE_EDIT)
                .routeWith("", "")
        eventHandler.trackEvent(event, null)
    }
}

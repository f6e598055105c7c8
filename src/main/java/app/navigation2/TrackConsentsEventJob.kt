/*
 * Sends one analytics event for the profile consents screen, built from
 * TelemetryScreen.PROFILE_CONSENTS through ScreenRouteMapper and tracked with a null second
 * argument.
 */
package app.navigation2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import analytics2.AnalyticsHierarchy
import config.TelemetryScreen

class TrackConsentsEventJob(
    private val eventHandler: AnalyticsTracker,
) {
    fun run() {
        val event: AnalyticsHierarchy =
            ScreenRouteMapper(TelemetryScreen.PROFILE_CONSENTS)
                .routeWith("", "")
        eventHandler.trackEvent(event, null)
    }
}

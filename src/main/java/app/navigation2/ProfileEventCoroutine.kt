/*
 * Sends one profile analytics event built by mapping TelemetryScreen.PROFILE with two empty
 * strings. Because run is suspend, it must be called from a coroutine.
 */
package app.navigation2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import analytics2.AnalyticsHierarchy
import config.TelemetryScreen

internal class ProfileEventCoroutine(private val telemetry: AnalyticsTracker) {
    suspend fun run() {
        val routeWith: AnalyticsHierarchy = ScreenRouteMapper(TelemetryScreen.PROFILE).routeWith("", "")
        telemetry.trackEvent(routeWith, null)
    }
}

/*
 * Reports the profile consents screen to analytics once per call, using the route the screen
 * mapper builds.
 */
package app.navigation2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import config.TelemetryScreen

fun ConsentsProfileEffect(viewModel: AnalyticsTracker) {
    val id1 = ""
    val id2 = ""
    viewModel.trackEvent(ScreenRouteMapper(TelemetryScreen.PROFILE_CONSENTS).routeWith(id1, id2), null)
}

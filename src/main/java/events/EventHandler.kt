package events

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.carousel.state.LayoutType
import app.carousel.state.PageConfig
import config.TelemetryScreen

typealias EventHandler = AnalyticsTracker

/** A page view: home pages under an empty path, others under their name; list pages are not tracked. */
fun trackPageView(telemetry: AnalyticsTracker, page: PageConfig) {
    val mapper = when (page.type) {
        LayoutType.HOME -> ScreenRouteMapper(TelemetryScreen.HOME)
        LayoutType.LIST -> return
        else -> ScreenRouteMapper(TelemetryScreen.SINGLE)
    }
    val path = if (page.type == LayoutType.HOME) "" else page.pageName.ifEmpty { "n/a" }
    telemetry.trackEvent(mapper.routeWith(path, ""), null)
}

/*
 * Chooses a telemetry route from the page's layout type and sends one event. HOME pages use the
 * HOME screen with an empty path. Other pages that are not lists use SINGLE, with the page name as
 * the path.
 */
package app.module

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.carousel.state.LayoutType
import app.carousel.state.PageConfig
import config.TelemetryScreen

/**
 * Tracks a page view for the given page; list pages are not tracked.
 */
class TrackPageViewContinuation(
    private val viewModel: GenericScreenViewModel,
    private val telemetry: AnalyticsTracker,
    private val page: PageConfig
) {
    operator fun invoke() {
        val mapper: ScreenRouteMapper = when (page.type) {
            LayoutType.HOME -> ScreenRouteMapper(TelemetryScreen.HOME)
            LayoutType.LIST -> return
            else -> ScreenRouteMapper(TelemetryScreen.SINGLE)
        }
        val section = ""
        val path = when (page.type) {
            LayoutType.HOME -> ""
            LayoutType.LIST -> return
            else -> {
                val name = page.pageName
                // An empty pageName is reported as "n/a". For example, a SINGLE page named ""
                // gives the path "n/a".
                name.ifEmpty { "n/a" }
            }
        }
        // The section is always empty, and null is passed as the second trackEvent argument.
        telemetry.trackEvent(mapper.routeWith(path, section), null)
    }
}

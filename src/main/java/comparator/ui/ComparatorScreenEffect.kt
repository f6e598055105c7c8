/*
 * Sends one screen-view event to the analytics tracker, naming the screen from the page config
 * through a single-screen route mapper.
 */
package comparator.ui

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.carousel.state.PageConfig
import config.TelemetryScreen

class ComparatorScreenEffect(
    private val notifier: AnalyticsTracker,
    private val team: PageConfig
) {

    operator fun invoke() {
        // An empty page name is sent as "n/a", so the event never carries a blank screen name.
        val screenName = team.pageName.ifEmpty { "n/a" }
        notifier.trackEvent(
            ScreenRouteMapper(TelemetryScreen.SINGLE)
                .routeWith(screenName, ""),
            null
        )
    }
}

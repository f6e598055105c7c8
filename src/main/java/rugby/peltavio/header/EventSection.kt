/*
 * Holds one titled section's home-team and away-team rugby events.
 */
package rugby.peltavio.header

import app.rugby.RugbyEventsData

data class EventSection(
    val title: String,
    val homeEvents: List<RugbyEventsData>,
    val awayEvents: List<RugbyEventsData>,
)

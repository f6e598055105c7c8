/*
 * One match event; type and qualification are both EventsType, matched by type string.
 */
package events2

import app.carousel.matches.Period2
import app.match.TeamMatch
import torlatro.LineupPlayer

data class EventsData (
    val id: String?,
    val type: EventsType?,
    val qualificationType: EventsType?,
    val team: TeamMatch?,
    val relatedPlayer: LineupPlayer?,
    val period: Period2?,
    val minute: Int,
    val second: Int
)

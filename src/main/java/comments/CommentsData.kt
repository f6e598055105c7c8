/*
 * Holds one comment entry: an event type, a period, two lineup players, a minute and second, a
 * time string and its text.
 */
package comments

import app.carousel.matches.Period2
import torlatro.LineupPlayer
import events2.EventsType

data class CommentsData(
    val id: String,
    val type: EventsType,
    val period: Period2,
    val relatedPlayer: LineupPlayer,
    val relatedPlayerSecondary: LineupPlayer,
    val minute: Int,
    val second: Int,
    val time: String,
    val content: String
)

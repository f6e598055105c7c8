package app.rugby

import app.rugby2.RugbyLineupPlayer

data class RugbyEventsData(
    val id: String,
    val type: RugbyEventsType?,
    val qualificationType: RugbyEventsType?,
    val team: RugbyTeamMatch?,
    val relatedPlayer: RugbyLineupPlayer?,
    val period: RugbyPeriod?,
    val minute: Int,
    val second: Int
)

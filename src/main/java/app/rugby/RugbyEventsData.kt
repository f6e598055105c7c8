/*
 * Carries one match event; every reference field is nullable, while the two timing values are
 * non-null integers.
 */
package app.rugby

import app.rugby2.RugbyLineupPlayer

data class RugbyEventsData(
    val id: String,
    val type: RugbyEventsType?,
    val subtype: RugbyEventsType?,
    val team: RugbyTeamMatch?,
    val player: RugbyLineupPlayer?,
    val detail: RugbyPeriod?,
    val relativeTime: Int,
    val triggeringRugbyPeriod: Int
)

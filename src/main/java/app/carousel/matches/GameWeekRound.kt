/*
 * Describes a round by id, name and type, plus the groups inside it.
 */
package app.carousel.matches

import app.team.Group

data class GameWeekRound(
    val id: String,
    val name: String,
    val type: String,
    val groups: List<Group>
)

/*
 * Ties a team and an edition to untyped stats.
 */
package app.stats4

import app.carousel.matches.Edition
import app.match.TeamMatch

data class StatsPlayer(
    val team: TeamMatch,
    val edition: Edition,
    val stats: Any,
) {
    /**
     * Declared in the body, so equals, hashCode and copy leave it out; toString adds it back.
     */
    val id: String = ""

    override fun toString(): String =
        "StatsPlayer(id=$id, team=$team, edition=$edition, stats=$stats)"
}

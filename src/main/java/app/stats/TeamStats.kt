/*
 * Links a statistics value of type Any to an id and a competition.
 */
package app.stats

import app.carousel.matches.Competition

data class TeamStats(
    val id: String,
    val competition: Competition,
    val stats: Any,
)

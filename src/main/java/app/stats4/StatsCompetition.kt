/*
 * Groups an id, a Competition and untyped stats with data-class equality.
 */
package app.stats4

import app.carousel.matches.Competition

data class StatsCompetition(
    val id: String,
    val competition: Competition,
    val stats: Any,
)

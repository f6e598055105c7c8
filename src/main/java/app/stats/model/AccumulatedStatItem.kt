/*
 * Holds one team's accumulated stats under an id, with stats left untyped.
 */
package app.stats.model

import app.match.TeamMatch

data class AccumulatedStatItem(
    val id: String,
    val team: TeamMatch,
    val stats: Any,
)

/*
 * Links one lineup player to an untyped stats value under an id.
 */
package app.stats.model

import torlatro.LineupPlayer

data class StatsItemMatch(
    val id: String,
    val player: LineupPlayer,
    val stats: Any,
)

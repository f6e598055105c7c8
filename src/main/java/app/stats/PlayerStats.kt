/*
 * Pairs one lineup player with a statistics value of type Any.
 */
package app.stats

import torlatro.LineupPlayer

data class PlayerStats(
    val player: LineupPlayer,
    val stats: Any,
)

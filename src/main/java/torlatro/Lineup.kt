/*
 * Holds home and away LineupItem lists plus a player display-type string.
 */
package torlatro

data class Lineup(
    val homeTeam: List<LineupItem>,
    val awayTeam: List<LineupItem>,
    val playerDisplayType: String
)

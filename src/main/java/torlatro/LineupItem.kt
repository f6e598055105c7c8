/*
 * Ties a LineupPlayer to its shirt number, position, formation place, starter and captain flags.
 */
package torlatro

data class LineupItem(
    val id: String,
    val player: LineupPlayer,
    val position: Int,
    val shirtNumber: Int,
    val formationPlace: Int,
    val starting: Boolean,
    val captain: Boolean
)

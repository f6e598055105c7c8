/*
 * Holds a team's round, group, position and points as optional strings that default to null.
 */
package stats2

data class TeamStatsInfo(val round: String? = null, val group: String? = null, val position: String? = null, val points: String? = null) {

}

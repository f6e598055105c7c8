/*
 * Groups per-player match stats into a home-team list and an away-team list.
 */
package app.stats.model

data class StatsMatch(
    val homeTeam: List<StatsItemMatch>,
    val awayTeam: List<StatsItemMatch>,
)

/*
 * Groups standings, their gameweek evolution, team statistics and player statistics, where player
 * entries may be null.
 */
package app.stats

data class GarroZa(
    val standings: List<Standings>,
    val evolutionStandings: List<EvolutionStandings>,
    val teamStats: TeamStats,
    val playerStats: List<PlayerStats?>,
    val competitionStats: Any,
)

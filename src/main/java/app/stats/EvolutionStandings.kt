/*
 * Records a team's league position and points at one gameweek.
 */
package app.stats

import app.carousel.matches.Gameweek

data class EvolutionStandings(
    val gameweek: Gameweek,
    val position: Int,
    val points: Float,
)

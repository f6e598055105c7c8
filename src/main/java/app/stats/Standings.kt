/*
 * Holds one team's row in a group table: games played, results, goals, points, current and
 * previous position, and qualification and caption data.
 */
package app.stats

import app.match.TeamMatch
import standing.Caption
import standing.Qualify
import app.team.Group

/**
 * Points is a Float, and goalDifference is stored as given here rather than derived from goalsFor
 * and goalsAgainst.
 */
data class Standings(
    val id: String,
    val group: Group,
    val team: TeamMatch,
    val played: Int,
    val points: Float,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val goalDifference: Int,
    val position: Int,
    val previousPosition: Int,
    val qualify: Qualify,
    val qualifyMethod: Qualify,
    val caption: Caption,
)

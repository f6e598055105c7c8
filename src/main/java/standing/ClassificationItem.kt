/*
 * One standings row: a team's record (played, won, drawn, lost, goals, Float points) with its
 * group, gameweek, qualification and caption, plus current and previous positions.
 */
package standing

import app.carousel.matches.Gameweek
import app.carousel.matches.TeamGames
import app.team.Group

data class ClassificationItem(
    val goalDifference: Int,
    val gameweek: Gameweek,
    val group: Group,
    val qualify: Qualify,
    val caption: Caption,
    val team: TeamGames,
    val id: String,
    val played: Int,
    val points: Float,
    val won: Int,
    val drawn: Int,
    val lost: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val position: Int,
    val previousPosition: Int
)

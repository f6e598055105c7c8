/*
 * Renders a season statistics panel that compares a match's two teams. SeasonStatListDrawer draws
 * a title and a team header, then calls SeasonStatDrawer. SeasonStatDrawer matches the home and
 * away team ids against the first two accumulated entries, then emits one comparison row per
 * statistic and finishes with a card summary. If either team cannot be matched, an error view
 * replaces all the rows.
 */
package stats

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.error.ui.ErrorView
import app.match.Match
import app.repositories.UiError
import app.stats.model.AccumulatedStatItem
import app.stats.model.AccumulatedStatsInfo
import com.weldaria.maker.common.R
import ads.AppColors
import unnamed.ColorHelper
import ui.theme.getTypography

@Composable
fun SeasonStatDrawer(accumulatedStats: List<AccumulatedStatItem>, match: Match, color1: Color?, color2: Color?) {
    val homeTeamId = match.homeTeam.id
    // The branches are checked in order, so index 1 is read only when entry 0 does not match, and
    // a one-element list whose entry doesn't match throws. Example: home id 7 with entries for
    // teams 3 and 7 picks entry 1's stats. An id matching neither entry gives null.
    val homeStats = when (homeTeamId) {
        accumulatedStats[0].team.id -> {
            accumulatedStats[0].stats
        }

        accumulatedStats[1].team.id -> {
            accumulatedStats[1].stats
        }

        else -> null
    }

    val awayTeamId = match.awayTeam.id
    // The same lookup for the away team, with the same indexing precondition as the home lookup.
    val awayStats = when (awayTeamId) {
        accumulatedStats[0].team.id -> {
            accumulatedStats[0].stats
        }

        accumulatedStats[1].team.id -> {
            accumulatedStats[1].stats
        }

        else -> null
    }

    // Rows are drawn only when both teams resolved, so every row below can read from both sides.
    if (homeStats != null && awayStats != null) {
        // Every displayStat call passes color2 before color1. The fourth argument is true only for
        // the possession, shooting accuracy and passing accuracy rows.
        Column(verticalArrangement = Arrangement.Top) {
            // Possession
            displayStat(R.string.possession, homeStats.findStatValue("possession"), awayStats.findStatValue("possession"), true, color2, color1)
            // Shots
            displayStat(R.string.shots, homeStats.findStatValue("totalShots"), awayStats.findStatValue("totalShots"), false, color2, color1)
            // Shots on target
            displayStat(R.string.shots_target, homeStats.findStatValue("shotsOnTarget"), awayStats.findStatValue("shotsOnTarget"), false, color2, color1)
            // Shots accuracy
            displayStat(R.string.shot_on_target_percentage, homeStats.findStatValue("shootingAccuracy"), awayStats.findStatValue("shootingAccuracy"), true, color2, color1)
            // Total Passes
            displayStat(R.string.total_passes, homeStats.findStatValue("totalPasses"), awayStats.findStatValue("totalPasses"), false, color2, color1)
            // Pass accuracy
            displayStat(R.string.passing_accuracy, homeStats.findStatValue("passingAccuracy"), awayStats.findStatValue("passingAccuracy"), true, color2, color1)
            // Corners
            displayStat(R.string.corners, homeStats.findStatValue("cornersTaken"), awayStats.findStatValue("cornersTaken"), false, color2, color1)
            // Throw Ins
            val throwInsHome = (homeStats.findStatValue("throwInstoOwnPlayer") ?: 0f) + (homeStats.findStatValue("throwInstoOppositionPlayer") ?: 0f)
            // Throw-ins have no single key, so each side sums two keys and treats a missing one as
            // 0. For example, 12 to own players with the other key absent gives 12, and both
            // absent gives 0 rather than null.
            val throwInsAway = (awayStats.findStatValue("throwInstoOwnPlayer") ?: 0f) + (awayStats.findStatValue("throwInstoOppositionPlayer") ?: 0f)
            displayStat(R.string.throw_ins, throwInsHome, throwInsAway, false, color2, color1)
            // Recoveries
            displayStat(R.string.recoveries, homeStats.findStatValue("recoveries"), awayStats.findStatValue("recoveries"), false, color2, color1)
            // Penalties taken
            displayStat(R.string.penalties_favor, homeStats.findStatValue("penaltiesTaken"), awayStats.findStatValue("penaltiesTaken"), false, color2, color1)
            // Penalties scored
            displayStat(R.string.penalties_goal_favor, homeStats.findStatValue("penaltyGoals"), awayStats.findStatValue("penaltyGoals"), false, color2, color1)
            // Penalties conceded
            displayStat(R.string.penalties_against, homeStats.findStatValue("penaltiesConceded"), awayStats.findStatValue("penaltiesConceded"), false, color2, color1)
            // Penalty goals conceded
            displayStat(R.string.penalties_goal_against, homeStats.findStatValue("penaltyGoalsConceded"), awayStats.findStatValue("penaltyGoalsConceded"), false, color2, color1)
            // Fouls
            displayStat(R.string.fouls, homeStats.findStatValue("totalFoulsWon"), awayStats.findStatValue("totalFoulsWon"), false, color2, color1)
            // Offsides
            displayStat(R.string.offsides, homeStats.findStatValue("offsides"), awayStats.findStatValue("offsides"), false, color2, color1)

            // Card counts are read with findStatFloat instead of findStatValue and go to
            // ShowCardsStats as separate yellow and red values for each side.
            val homeYellowCards = homeStats.findStatFloat("yellowCards")
            val homeRedCards = homeStats.findStatFloat("totalRedCards")
            val awayYellowCards = awayStats.findStatFloat("yellowCards")
            val awayRedCards = awayStats.findStatFloat("totalRedCards")
            ShowCardsStats(homeYellowCards, homeRedCards, awayYellowCards, awayRedCards)
        }
    } else {
        // Reached when either team id is absent from the first two entries; the error is built
        // with an empty message.
        ErrorView(UiError.GenericError(""))
    }
}

/**
 * Draws nothing at all when there are no accumulated entries.
 */
@Composable
fun SeasonStatListDrawer(match: Match, accumulatedStats: AccumulatedStatsInfo, color1: Color?, color2: Color?) {
    // Only non-emptiness is checked here, so a single entry can still make the lookup in
    // SeasonStatDrawer throw.
    if (accumulatedStats.data.isNotEmpty()) {
        Box(modifier = Modifier.padding(vertical = 16.dp)) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(AppColors.background())
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = stringResource(R.string.season_stats),
                    modifier = Modifier.padding(bottom = 8.dp),
                    color = ColorHelper.primaryTextColor(),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = getTypography().titleLarge,
                )
                // The header takes home then away, the same order in which each row receives its
                // home and away values.
                statHeader(match.homeTeam, match.awayTeam)
                // The colors are forwarded unchanged; each row then receives them as color2
                // followed by color1.
                SeasonStatDrawer(accumulatedStats.data, match, color1, color2)
            }
        }
    }
}

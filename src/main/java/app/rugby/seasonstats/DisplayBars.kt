package app.rugby.seasonstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.stats.cards.displayBarStat
import app.ui.utils.StatsUtils.divideOrNull
import app.ui.utils.StatsUtils.getStatValue
import app.ui.utils.StatsUtils.isFiniteFloat
import com.weldaria.maker.common.R

// Shows the per-match bar stats, or hides the module when no stat is available for both teams
@Composable
fun displayBars(
    modifier: Modifier = Modifier,
    statsTeamHome: Any,
    statsTeamAway: Any,
    percents: Pair<String, String>,
    showModule: (Boolean) -> Unit,
) {
    // gamesPlayed is never drawn as a bar and plays no part in hasAnyBarStat. Each team's count is
    // only the divisor for that team's per-game values below.
    val gamesPlayedA = getStatValue(statsTeamHome, "gamesPlayed")
    val gamesPlayedB = getStatValue(statsTeamAway, "gamesPlayed")
    
    val triesA = getStatValue(statsTeamHome, "tries")
    val triesB = getStatValue(statsTeamAway, "tries")

    val penaltyGoalsA = getStatValue(statsTeamHome, "penaltyGoals")
    val penaltyGoalsB = getStatValue(statsTeamAway, "penaltyGoals")

    val dropGoalsA = getStatValue(statsTeamHome, "dropGoals")
    val dropGoalsB = getStatValue(statsTeamAway, "dropGoals")

    val tacklesMadeA = getStatValue(statsTeamHome, "tacklesMade")
    val tacklesMadeB = getStatValue(statsTeamAway, "tacklesMade")

    val successTacklesMadeA = getStatValue(statsTeamHome, "successfulTacklesMade")
    val successTacklesMadeB = getStatValue(statsTeamAway, "successfulTacklesMade")

    // A stat counts only when both teams' values pass isFiniteFloat. One such pair is enough to
    // show the whole column.
    val hasAnyBarStat =
        (triesA.isFiniteFloat() && triesB.isFiniteFloat()) ||
            (penaltyGoalsA.isFiniteFloat() && penaltyGoalsB.isFiniteFloat()) ||
            (dropGoalsA.isFiniteFloat() && dropGoalsB.isFiniteFloat()) ||
            (tacklesMadeA.isFiniteFloat() && tacklesMadeB.isFiniteFloat()) ||
            (successTacklesMadeA.isFiniteFloat() && successTacklesMadeB.isFiniteFloat())

    // This function never calls showModule(true). Showing the module is left to whatever state the
    // caller starts from.
    if (hasAnyBarStat) {
        androidx.compose.foundation.layout.Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // All five bars are drawn once the column shows, even those whose own pair failed the
            // check above. Each team's per-game value always uses that team's own gamesPlayed,
            // never the other team's. The order tries, penalty goals, drop goals, tackles,
            // successful tackles is fixed here, and every bar gets the same percents pair.
            displayBarStat(
                title = R.string.rugby_tries,
                perMatchLabelHome = R.string.per_match,
                perMatchLabelAway = R.string.per_match,
                pointsPerMatchHome = triesA,
                pointsPerMatchAway = triesB,
                pointsPerMatchHomePerGame = divideOrNull(triesA, gamesPlayedA),
                pointsPerMatchAwayPerGame = divideOrNull(triesB, gamesPlayedB),
                percents = percents,
            )

            displayBarStat(
                title = R.string.rugby_penalty_goals,
                perMatchLabelHome = R.string.per_match,
                perMatchLabelAway = R.string.per_match,
                pointsPerMatchHome = penaltyGoalsA,
                pointsPerMatchAway = penaltyGoalsB,
                pointsPerMatchHomePerGame = divideOrNull(penaltyGoalsA, gamesPlayedA),
                pointsPerMatchAwayPerGame = divideOrNull(penaltyGoalsB, gamesPlayedB),
                percents = percents,
            )

            displayBarStat(
                title = R.string.rugby_drop_goals,
                perMatchLabelHome = R.string.per_match,
                perMatchLabelAway = R.string.per_match,
                pointsPerMatchHome = dropGoalsA,
                pointsPerMatchAway = dropGoalsB,
                pointsPerMatchHomePerGame = divideOrNull(dropGoalsA, gamesPlayedA),
                pointsPerMatchAwayPerGame = divideOrNull(dropGoalsB, gamesPlayedB),
                percents = percents,
            )

            displayBarStat(
                title = R.string.rugby_tackles_made,
                perMatchLabelHome = R.string.per_match,
                perMatchLabelAway = R.string.per_match,
                pointsPerMatchHome = tacklesMadeA,
                pointsPerMatchAway = tacklesMadeB,
                pointsPerMatchHomePerGame = divideOrNull(tacklesMadeA, gamesPlayedA),
                pointsPerMatchAwayPerGame = divideOrNull(tacklesMadeB, gamesPlayedB),
                percents = percents,
            )

            displayBarStat(
                title = R.string.rugby_successful_tackles_made,
                perMatchLabelHome = R.string.per_match,
                perMatchLabelAway = R.string.per_match,
                pointsPerMatchHome = successTacklesMadeA,
                pointsPerMatchAway = successTacklesMadeB,
                pointsPerMatchHomePerGame = divideOrNull(successTacklesMadeA, gamesPlayedA),
                pointsPerMatchAwayPerGame = divideOrNull(successTacklesMadeB, gamesPlayedB),
                percents = percents,
            )
        }
    } else {
        // This runs during composition, so the caller is told again on every recomposition that
        // has no bar stat.
        showModule(false)
    }
}

/*
 * Builds a rugby season comparison block of five home-versus-away bar rows: tries, penalty goals,
 * drop goals, tackles made and successful tackles made. Each stat is read from both team objects
 * by key through getStatValue. Each side's per-match figure comes from divideOrNull with that
 * side's own gamesPlayed. The block is drawn only if at least one of the five stats is a finite
 * float for both teams. Otherwise the caller's showModule callback receives false and nothing is
 * emitted. The same percents pair is passed as the bar colour to every row.
 */
package app.rugby.seasonstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.stats.cards.DisplayBarStat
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
    // Games played is read once and reused as the divisor for all five per-match values, and it
    // takes no part in the visibility check below.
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

    // True when any single pair is finite on both sides, so tries alone being finite for both
    // teams is enough to show the block, while a stat finite for home only does not count.
    val hasAnyBarStat =
        (isFiniteFloat(triesA) && isFiniteFloat(triesB)) ||
            (isFiniteFloat(penaltyGoalsA) && isFiniteFloat(penaltyGoalsB)) ||
            (isFiniteFloat(dropGoalsA) && isFiniteFloat(dropGoalsB)) ||
            (isFiniteFloat(tacklesMadeA) && isFiniteFloat(tacklesMadeB)) ||
            (isFiniteFloat(successTacklesMadeA) && isFiniteFloat(successTacklesMadeB))

    // Rows are not filtered one by one: once any pair qualifies, all five DisplayBarStat rows are
    // emitted with whatever getStatValue returned, including values that failed isFiniteFloat.
    if (hasAnyBarStat) {
        androidx.compose.foundation.layout.Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each side's left value is its own total passed to divideOrNull with its own
            // gamesPlayed, never the opponent's, and both sides use the per_match label; the four
            // rows below repeat this pattern.
            DisplayBarStat(
                titleRes = R.string.rugby_tries,
                leftTitleRes = R.string.per_match,
                rightTitleRes = R.string.per_match,
                homeValue = triesA,
                awayValue = triesB,
                homeLeftValue = divideOrNull(triesA, gamesPlayedA),
                awayLeftValue = divideOrNull(triesB, gamesPlayedB),
                barColor = percents,
            )

            DisplayBarStat(
                titleRes = R.string.rugby_penalty_goals,
                leftTitleRes = R.string.per_match,
                rightTitleRes = R.string.per_match,
                homeValue = penaltyGoalsA,
                awayValue = penaltyGoalsB,
                homeLeftValue = divideOrNull(penaltyGoalsA, gamesPlayedA),
                awayLeftValue = divideOrNull(penaltyGoalsB, gamesPlayedB),
                barColor = percents,
            )

            DisplayBarStat(
                titleRes = R.string.rugby_drop_goals,
                leftTitleRes = R.string.per_match,
                rightTitleRes = R.string.per_match,
                homeValue = dropGoalsA,
                awayValue = dropGoalsB,
                homeLeftValue = divideOrNull(dropGoalsA, gamesPlayedA),
                awayLeftValue = divideOrNull(dropGoalsB, gamesPlayedB),
                barColor = percents,
            )

            DisplayBarStat(
                titleRes = R.string.rugby_tackles_made,
                leftTitleRes = R.string.per_match,
                rightTitleRes = R.string.per_match,
                homeValue = tacklesMadeA,
                awayValue = tacklesMadeB,
                homeLeftValue = divideOrNull(tacklesMadeA, gamesPlayedA),
                awayLeftValue = divideOrNull(tacklesMadeB, gamesPlayedB),
                barColor = percents,
            )

            // Successful tackles use their own key, separate from tacklesMade, so this pair can
            // pass the check while the tackles made pair does not.
            DisplayBarStat(
                titleRes = R.string.rugby_successful_tackles_made,
                leftTitleRes = R.string.per_match,
                rightTitleRes = R.string.per_match,
                homeValue = successTacklesMadeA,
                awayValue = successTacklesMadeB,
                homeLeftValue = divideOrNull(successTacklesMadeA, gamesPlayedA),
                awayLeftValue = divideOrNull(successTacklesMadeB, gamesPlayedB),
                barColor = percents,
            )
        }
    } else {
        // Reached only when no pair passes; no layout is composed in this branch, and the callback
        // is the only result the caller gets.
        showModule(false)
    }
}

/*
 * Builds the collapsible offensive section that compares two sides' attacking statistics, home on
 * the left and away on the right. Each figure is read by key from the two untyped stats objects
 * through MatchStatsDrawer.findStatValue. The values then go to displayBarStat rows and two
 * DrawComparator charts, and many rows add a per-match value from divideOrNull against games
 * played. The section is composed only when enough values exist, and its body sits behind a header
 * whose click flips a remembered flag that drives the show and hide animation. totalDribbles
 * supplies the dribble total by adding the successful and unsuccessful counts.
 */
package comparator.stats.players

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation4.hexToColor
import app.stats.cards.StatUnit
import app.stats.cards.displayBarStat
import app.stats2.DrawComparator
import app.ui.components.ExpandableHeader
import app.util.divideOrNull
import app.util.isFiniteFloat
import app.util.percentageOf
import app.football.stats.StatsDrawer
import com.weldaria.maker.common.R
import palette.c_header
import stats.MatchStatsDrawer
import ui.theme.appColors
import ui.theme.getColors
import ui.theme.spacings

/**
 * Draws the offensive comparison with homeStats on the left and awayStats on the right. The colors
 * pair holds the two sides' hex color strings, first for home and second for away; it is passed on
 * to every bar and also parsed for the chart slices.
 */
@Composable
fun PlayersStatsOffensiveDrawer(
    modifier: Modifier = Modifier,
    homeStats : Any,
    awayStats : Any,
    colors : Pair<String, String>
) {
    // Starts collapsed; remember keeps the flag across recompositions, so each header click
    // toggles it instead of resetting it.
    var showContent by remember { mutableStateOf(false) }

    // Lookups may give null for an absent key, so every value here is treated as optional and is
    // forced with !! only after an isFiniteFloat guard.
    val goalsHome = MatchStatsDrawer.findStatValue(homeStats,"goals")
    val goalsAway = MatchStatsDrawer.findStatValue(awayStats,"goals")

    // Games played is the divisor for every per-match figure below.
    val gamesPlayedHome = MatchStatsDrawer.findStatValue(homeStats,"gamesPlayed")
    val gamesPlayedAway = MatchStatsDrawer.findStatValue(awayStats,"gamesPlayed")

    val penaltyGoalsHome = MatchStatsDrawer.findStatValue(homeStats,"penaltyGoals")
    val penaltyGoalsAway = MatchStatsDrawer.findStatValue(awayStats,"penaltyGoals")

    // Total shots feed their own bar and are also the denominator of both efficiency and shooting
    // accuracy.
    val totalShotsHome = MatchStatsDrawer.findStatValue(homeStats,"totalShots")
    val totalShotsAway = MatchStatsDrawer.findStatValue(awayStats,"totalShots")

    val assistsHome = MatchStatsDrawer.findStatValue(homeStats,"goalAssists")
    val assistsAway = MatchStatsDrawer.findStatValue(awayStats,"goalAssists")

    val totalPassesHome = MatchStatsDrawer.findStatValue(homeStats,"totalPasses")
    val totalPassesAway = MatchStatsDrawer.findStatValue(awayStats,"totalPasses")

    //Shots on Target
    val shotsOnGoalHome = MatchStatsDrawer.findStatValue(homeStats,"shotsOnTarget")
    // Shots on target feed their own bar and the on-target slice of the shooting chart.
    val shotsOnGoalAway = MatchStatsDrawer.findStatValue(awayStats,"shotsOnTarget")

    //Dribbles
    val totalDribblesHome = totalDribbles(homeStats)
    // Dribble totals are computed rather than looked up, so they are never null: a missing count
    // is taken as 0.
    val totalDribblesAway = totalDribbles(awayStats)

    // Completed dribbles use the same successfulDribbles key that totalDribbles adds into the
    // total.
    val completedDribblesHome = MatchStatsDrawer.findStatValue(homeStats,"successfulDribbles")
    val completedDribblesAway = MatchStatsDrawer.findStatValue(awayStats,"successfulDribbles")

    // The section appears only if at least one statistic is present for both sides. Games played
    // is the exception: a value on either side alone is enough. If nothing passes, nothing is
    // composed, not even the header.
    if(
        (goalsHome.isFiniteFloat() && goalsAway.isFiniteFloat()) ||
        gamesPlayedHome.isFiniteFloat() || gamesPlayedAway.isFiniteFloat() ||
        (penaltyGoalsHome.isFiniteFloat() && penaltyGoalsAway.isFiniteFloat()) ||
        (assistsHome.isFiniteFloat() && assistsAway.isFiniteFloat()) ||
        (totalShotsHome.isFiniteFloat() && totalShotsAway.isFiniteFloat()) ||
        (totalPassesHome.isFiniteFloat() && totalPassesAway.isFiniteFloat()) ||
        (shotsOnGoalHome.isFiniteFloat() && shotsOnGoalAway.isFiniteFloat()) ||
        (completedDribblesHome.isFiniteFloat() && completedDribblesAway.isFiniteFloat())
            ){
        // The outer container carries the header background, so the header stays visible while
        // only the inner column animates.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(c_header())
                .padding(spacings.medium),
            verticalArrangement = Arrangement.Top
        ) {
            // The arrow rotation is derived from the same flag, so it turns together with the
            // content's show and hide.
            ExpandableHeader(
                stringResource(R.string.offensive),
                StatsDrawer.arrowRotationAgree(showContent)
            ) {
                // Flipping the remembered flag recomposes the section, which updates both the
                // arrow and the visibility target.
                showContent = !showContent
            }
            // The transition state's target is reassigned from the flag on every composition, so
            // the enter or exit animation runs toward whatever the last click chose.
            AnimatedVisibility(
                visibleState = StatsDrawer.transitionState(showContent).apply { targetState = showContent },
                enter = StatsDrawer.enterTransition(),
                exit = StatsDrawer.exitTransition()
            ) {
                // Rows come in a fixed order: goals, penalty goals, efficiency, assists, shooting
                // chart, total shots, shots on target, dribble chart, total dribbles, completed
                // dribbles. Only the rows derived from two values are wrapped in guards.
                Column(modifier = Modifier
                    .padding(horizontal = spacings.small)
                ) {
                    //GOALS
                    displayBarStat(
                        title =  R.string.goals_scored,
                        informationText = R.string.per_match,
                        statName = R.string.per_match,
                        fromLeft = goalsHome,
                        fromRight = goalsAway,
                        toLeft = goalsHome.divideOrNull(gamesPlayedHome),
                        toRight = goalsAway.divideOrNull(gamesPlayedAway),
                        colors = colors
                    )
                    //PENALTY GOALS
                    displayBarStat(
                        title =  R.string.penalty_goals_scored,
                        fromLeft = penaltyGoalsHome,
                        fromRight = penaltyGoalsAway,
                        colors = colors
                    )
                    //EFFICIENCY
                    if(goalsHome.isFiniteFloat() && totalShotsHome.isFiniteFloat() &&
                        goalsAway.isFiniteFloat() && totalShotsAway.isFiniteFloat()) {
                        // Efficiency needs all four values before the !! assertions. For example,
                        // home with 3 goals from 12 shots is passed as percentageOf(3, 12). If any
                        // one value is missing, the row is left out for both sides.
                        displayBarStat(
                            title =  R.string.efficiency,
                            fromLeft = percentageOf(goalsHome!!, totalShotsHome!!),
                            fromRight = percentageOf(goalsAway!!, totalShotsAway!!),
                            colors = colors,
                            unit = StatUnit.PERCENTAGE
                        )
                    }
                    //ASSISTS
                    displayBarStat(
                        title =  R.string.assists,
                        informationText = R.string.per_match,
                        statName = R.string.per_match,
                        fromLeft = assistsHome,
                        fromRight = assistsAway,
                        toLeft = assistsHome.divideOrNull(gamesPlayedHome),
                        toRight = assistsAway.divideOrNull(gamesPlayedAway),
                        colors = colors
                    )
                    //SHOOTING TOTALS
                    if(totalShotsHome.isFiniteFloat() && totalShotsAway.isFiniteFloat() &&
                        shotsOnGoalHome.isFiniteFloat() && shotsOnGoalAway.isFiniteFloat()
                    ){
                        Spacer(Modifier.height(spacings.large))
                        // Each side's chart gets two numbers: shots on target and the rest. For
                        // example, 10 shots with 4 on target gives [4, 6] and an accuracy of
                        // percentageOf(4, 10). The first slice uses the side's hex color, or the
                        // theme's team A or team B primary when hexToColor returns null; the
                        // second slice uses the chart's secondary color.
                        DrawComparator(
                            title = stringResource(R.string.shooting),
                            fromLeft = percentageOf(shotsOnGoalHome!!, totalShotsHome!!),
                            titleLeft = stringResource(R.string.accuracy),
                            fromRight = percentageOf(shotsOnGoalAway!!, totalShotsAway!!),
                            titleRight = stringResource(R.string.accuracy),
                            numbersLeft = listOf(shotsOnGoalHome, totalShotsHome - shotsOnGoalHome),
                            numbersRight = listOf(shotsOnGoalAway, totalShotsAway - shotsOnGoalAway),
                            colorsLeft = listOf(colors.first.hexToColor() ?: appColors().teams.teamA.primary, getColors().chart.secondary),
                            colorsRight = listOf(colors.second.hexToColor() ?: appColors().teams.teamB.primary, getColors().chart.secondary)
                        )
                    }
                    //TOTAL SHOTS
                    displayBarStat(
                        title =  R.string.cp_total_shots,
                        informationText = R.string.per_match,
                        statName = R.string.per_match,
                        fromLeft = totalShotsHome,
                        fromRight = totalShotsAway,
                        toLeft = totalShotsHome.divideOrNull(gamesPlayedHome),
                        toRight = totalShotsAway.divideOrNull(gamesPlayedAway),
                        colors = colors
                    )
                    //SHOTS ON TARGET
                    displayBarStat(
                        title =  R.string.shots_on_goal,
                        informationText = R.string.per_match,
                        statName = R.string.per_match,
                        fromLeft = shotsOnGoalHome,
                        fromRight = shotsOnGoalAway,
                        toLeft = shotsOnGoalHome.divideOrNull(gamesPlayedHome),
                        toRight = shotsOnGoalAway.divideOrNull(gamesPlayedAway),
                        colors = colors
                    )
                    //DRIBBLE SUCCESS
                    if(
                       totalDribbles(homeStats).isFiniteFloat() && totalDribbles(awayStats).isFiniteFloat() &&
                        completedDribblesHome.isFiniteFloat() && completedDribblesAway.isFiniteFloat()
                        ){
                        Spacer(Modifier.height(spacings.large))
                        // This chart has the same layout as the shooting chart, applied to
                        // dribbles. For example, 7 successful and 3 unsuccessful dribbles give a
                        // total of 10, the numbers [7, 3] and a success of percentageOf(7, 10). If
                        // unsuccessfulDribbles is absent, the total equals the completed count and
                        // the second slice is 0. The totals need no !! because totalDribbles never
                        // returns null.
                        DrawComparator(
                            title = stringResource(R.string.dribbles),
                            fromLeft = percentageOf(completedDribblesHome!!, totalDribblesHome),
                            titleLeft = stringResource(R.string.success),
                            fromRight = percentageOf(completedDribblesAway!!, totalDribblesAway),
                            titleRight = stringResource(R.string.success),
                            numbersLeft = listOf(completedDribblesHome, totalDribblesHome - completedDribblesHome),
                            numbersRight = listOf(completedDribblesAway, totalDribblesAway - completedDribblesAway),
                            colorsLeft = listOf(colors.first.hexToColor() ?: appColors().teams.teamA.primary, getColors().chart.secondary),
                            colorsRight = listOf(colors.second.hexToColor() ?: appColors().teams.teamB.primary, getColors().chart.secondary)
                        )
                    }
                    //TOTAL DRIBBLES
                    displayBarStat(
                        title =  R.string.total_dribbles,
                        informationText = R.string.per_match,
                        statName = R.string.per_match,
                        fromLeft = totalDribblesHome,
                        fromRight = totalDribblesAway,
                        toLeft = totalDribblesHome.divideOrNull(gamesPlayedHome),
                        toRight = totalDribblesAway.divideOrNull(gamesPlayedAway),
                        colors = colors
                    )
                    //COMPLETED DRIBBLES
                    displayBarStat(
                        title =  R.string.completed_dribbles,
                        informationText = R.string.per_match,
                        statName = R.string.per_match,
                        fromLeft = completedDribblesHome,
                        fromRight = completedDribblesAway,
                        toLeft = completedDribblesHome.divideOrNull(gamesPlayedHome),
                        toRight = completedDribblesAway.divideOrNull(gamesPlayedAway),
                        colors = colors
                    )

                    // This bottom gap sits inside the animated column, so it hides along with the
                    // rows.
                    Spacer(Modifier.height(spacings.medium))
                }
            }
        }
    }
    }

/**
 * Adds one side's successful and unsuccessful dribble counts, each defaulting to 0 when
 * findStatValue gives null. The result is therefore always a Float: 5 and a missing count give 5,
 * and both missing give 0. It is called for each side at the top of the drawer and again in the
 * dribble chart guard.
 */
fun totalDribbles(stats: Any): Float{
    val sucessful = MatchStatsDrawer.findStatValue(stats, "successfulDribbles") ?: 0f
    val unsuccesful = MatchStatsDrawer.findStatValue(stats, "unsuccessfulDribbles") ?: 0f

    return sucessful + unsuccesful
}

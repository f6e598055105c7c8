/*
 * Builds an expandable goalkeeping card that compares two players' stat sets side by side. It
 * reads five stats per side through MatchStatsDrawer.findStatValue and shows the card only if at
 * least one of four stats is present for both sides. Tapping the header flips a remembered flag,
 * and that flag drives both the arrow rotation and the animated show or hide of the body. The body
 * holds a saves ring, drawn only when its inputs pass StatsUtils.hasValue, followed by four bar
 * rows. sumSavesAndGoals supplies the ring's total and the share of saves.
 */
package comparator.stats.players

import ads.AppColors
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation4.hexToColor
import app.stats.cards.displayBarStat
import app.stats2.DrawComparator
import app.football.stats.StatsDrawer
import app.ui.components.HeaderExpandableComponent
import app.ui.utils.StatsUtils
import com.weldaria.maker.common.R
import stats.MatchStatsDrawer
import ui.theme.colors as themeColors
import ui.theme.getColors
import ui.theme.spacings

@Composable
fun PlayersStatsSoccerGoalDrawer(modifier: Modifier = Modifier, homeStats: Any, awayStats: Any, colors: Pair<String, String>) {
    // The card starts collapsed, and remember keeps the flag across recompositions of this
    // composable.
    val isExpanded = remember { mutableStateOf(false) }

    // Each total is the denominator for that side's save ratio, so 30 saves and 10 goals conceded
    // give 40.
    val totalSaved = sumSavesAndGoals(homeStats)
    val totalSaved2 = sumSavesAndGoals(awayStats)

    // Games played is used only as the divisor for the per-match figures and plays no part in the
    // validity checks.
    val gamesPlayed = MatchStatsDrawer.findStatValue(homeStats, "gamesPlayed")
    val gamesPlayed2 = MatchStatsDrawer.findStatValue(awayStats, "gamesPlayed")

    val savesMade = MatchStatsDrawer.findStatValue(homeStats, "savesMade")
    val savesMade2 = MatchStatsDrawer.findStatValue(awayStats, "savesMade")

    val goalsConceded = MatchStatsDrawer.findStatValue(homeStats, "goalsConceded")
    val goalsConceded2 = MatchStatsDrawer.findStatValue(awayStats, "goalsConceded")

    val penaltiesSaved = MatchStatsDrawer.findStatValue(homeStats, "penaltiesSaved")
    val penaltiesSaved2 = MatchStatsDrawer.findStatValue(awayStats, "penaltiesSaved")

    val penaltiesFaced = MatchStatsDrawer.findStatValue(homeStats, "penaltiesFaced")
    val penaltiesFaced2 = MatchStatsDrawer.findStatValue(awayStats, "penaltiesFaced")

    // A stat counts only when both sides have it, so a stat present for one player alone cannot
    // make the card appear.
    val areValuesValid =
        (StatsUtils.hasValue(savesMade) && StatsUtils.hasValue(savesMade2)) ||
                (StatsUtils.hasValue(goalsConceded) && StatsUtils.hasValue(goalsConceded2)) ||
                (StatsUtils.hasValue(penaltiesSaved) && StatsUtils.hasValue(penaltiesSaved2)) ||
                (StatsUtils.hasValue(penaltiesFaced) && StatsUtils.hasValue(penaltiesFaced2))

    // When this is false nothing is emitted, so the top padding the parent passes in through
    // modifier disappears along with the card.
    if (areValuesValid) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(AppColors.cardBackground())
                .padding(spacings.medium),
            verticalArrangement = Arrangement.Top
        ) {
            // Each tap recomposes with the flipped flag, which updates the arrow rotation and the
            // visibility target below.
            HeaderExpandableComponent.ExpandableHeader(
                title = stringResource(R.string.soccer_goal),
                rotation = StatsDrawer.arrowRotationAgree(isExpanded.value),
                onToggleExpand = { isExpanded.value = !isExpanded.value }
            )

            val visibleState = StatsDrawer.transitionState(isExpanded.value)
            // Setting the target to the current flag on every composition is what makes
            // AnimatedVisibility run the enter or exit transition after a toggle.
            visibleState.targetState = isExpanded.value

            AnimatedVisibility(
                visibleState = visibleState,
                enter = StatsDrawer.enterTransition(),
                exit = StatsDrawer.exitTransition()
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = spacings.small)
                ) {
                    // This recomputes both totals instead of reusing totalSaved and totalSaved2,
                    // and the two savesMade checks are what the !! calls inside the block rely on.
                    val areSavesValid =
                        StatsUtils.hasValue(sumSavesAndGoals(homeStats)) && StatsUtils.hasValue(sumSavesAndGoals(awayStats)) &&
                                StatsUtils.hasValue(savesMade) && StatsUtils.hasValue(savesMade2)

                    // For example, 30 saves and 10 goals conceded give percentageOf(30, 40) and
                    // ring segments of 30 and 10, while 12 saves with no conceded value give
                    // segments of 12 and 0.
                    if (areSavesValid) {
                        // Each side gets its save count over its own total, and its ring the saves
                        // and the goals conceded (the rest of the total). The first colour comes
                        // from the hex string when it parses, otherwise from the theme's home or
                        // away colour.
                        DrawComparator(
                            title = stringResource(R.string.saves),
                            leftPercentage = StatsUtils.percentageOf(savesMade!!, totalSaved),
                            leftLabel = stringResource(R.string.success),
                            rightPercentage = StatsUtils.percentageOf(savesMade2!!, totalSaved2),
                            rightLabel = stringResource(R.string.success),
                            leftValues = listOf(savesMade, totalSaved - savesMade),
                            rightValues = listOf(savesMade2, totalSaved2 - savesMade2),
                            leftColors = listOf(
                                hexToColor(colors.first) ?: themeColors().comparatorColors().home.color,
                                getColors().chart.secondary
                            ),
                            rightColors = listOf(
                                hexToColor(colors.second) ?: themeColors().comparatorColors().away.color,
                                getColors().chart.secondary
                            )
                        )
                    }

                    // The per-match value is the total divided by that side's gamesPlayed through
                    // StatsUtils.divideOrNull, so 45 saves over 15 games gives 3.
                    displayBarStat(
                        title = R.string.total_saves,
                        subtitle = R.string.per_match,
                        infoText = R.string.per_match,
                        leftValue = savesMade,
                        rightValue = savesMade2,
                        leftPerMatch = StatsUtils.divideOrNull(savesMade, gamesPlayed),
                        rightPerMatch = StatsUtils.divideOrNull(savesMade2, gamesPlayed2),
                        colors = colors
                    )

                    // Goals conceded uses the same per-match division as saves, with the same
                    // gamesPlayed divisor for each side.
                    displayBarStat(
                        title = R.string.conceded_goals,
                        subtitle = R.string.per_match,
                        infoText = R.string.per_match,
                        leftValue = goalsConceded,
                        rightValue = goalsConceded2,
                        leftPerMatch = StatsUtils.divideOrNull(goalsConceded, gamesPlayed),
                        rightPerMatch = StatsUtils.divideOrNull(goalsConceded2, gamesPlayed2),
                        colors = colors
                    )

                    // The penalty rows pass no per-match values or subtitle, so only raw counts
                    // are compared.
                    displayBarStat(
                        title = R.string.penalties_saved,
                        leftValue = penaltiesSaved,
                        rightValue = penaltiesSaved2,
                        colors = colors
                    )

                    displayBarStat(
                        title = R.string.penalties_faced,
                        leftValue = penaltiesFaced,
                        rightValue = penaltiesFaced2,
                        colors = colors
                    )

                    // This spacer sits inside the animated column, so the bottom gap appears and
                    // disappears with the body.
                    Spacer(modifier = Modifier.height(spacings.medium))
                }
            }
        }
    }
}

// Saves plus goals conceded; missing values count as zero.
fun sumSavesAndGoals(stats: Any): Float {
    // Missing stats default to 0f, so a side with neither stat yields 0f, and saves of 12 with no
    // conceded value yields 12.
    val savesMade = MatchStatsDrawer.findStatValue(stats, "savesMade") ?: 0f
    val goalsConceded = MatchStatsDrawer.findStatValue(stats, "goalsConceded") ?: 0f
    return savesMade + goalsConceded
}

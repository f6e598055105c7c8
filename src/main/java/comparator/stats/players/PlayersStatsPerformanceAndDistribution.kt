/*
 * Renders a collapsible section comparing home and away player figures for distance covered, top
 * speed and passing. Each metric is looked up by key from the two stats objects. The whole section
 * is skipped when no metric is finite for both teams. Otherwise a header click flips the expanded
 * flag, which drives an animated reveal of the stat rows. Per-match figures divide the totals by
 * games played: distance uses a kilometre conversion, and passes use the divide helper.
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.stats.cards.StatUnit
import app.stats.cards.displayBarStat
import app.stats2.DrawComparator
import app.ui.colors.hexToColor
import app.ui.components.ExpandableHeader
import app.ui.utils.divide
import app.ui.utils.StatsUtils.isFiniteFloat
import app.ui.utils.StatsUtils.percentageOf
import com.weldaria.maker.common.R
import stats.MatchStatsDrawer
import ui.theme.themeColors
import ui.theme.themeDimensions
import app.football.stats.StatsDrawer
import ui.theme.getColors

@Composable
fun PlayersStatsPerformanceAndDistribution(
    modifier: Modifier = Modifier,
    homeStats: AllPlayerStats,
    awayStats: AllPlayerStats,
    colors: Pair<String, String>,
) {
    // Starts false, so the rows are hidden on first composition. The remember call keeps the flag
    // across recompositions.
    var expanded by remember { mutableStateOf(false) }

    // Distance values converted to kilometres for the per-match figures
    val distanceMetricHomeKM by
        remember(homeStats) {
            // remember is keyed on homeStats, so this is recomputed when homeStats changes, like
            // distanceMetricHome.
            mutableStateOf(MatchStatsDrawer.findStatValue(homeStats, "distance")?.div(1000f))
        }
    // A missing distance stays null through ?.div, so the matching per-match distance below also
    // ends up null. For example, 42000 becomes 42.0.
    val distanceMetricAwayKM by
        remember(awayStats) {
            // Like the home value, this is recomputed when awayStats changes.
            mutableStateOf(MatchStatsDrawer.findStatValue(awayStats, "distance")?.div(1000f))
        }

    // These raw values are read again on every composition. They feed the bars and the hasData
    // check, while the kilometre versions above only feed the per-match text.
    val distanceMetricHome = MatchStatsDrawer.findStatValue(homeStats, "distance")
    val distanceMetricAway = MatchStatsDrawer.findStatValue(awayStats, "distance")

    val topSpeedMetricHome = MatchStatsDrawer.findStatValue(homeStats, "topSpeed")
    val topSpeedMetricAway = MatchStatsDrawer.findStatValue(awayStats, "topSpeed")

    // Games played is used only as the divisor for per-match figures. It takes no part in hasData,
    // so the section can appear without any per-match values.
    val matchPlayedMetricHome = MatchStatsDrawer.findStatValue(homeStats, "gamesPlayed")
    val matchPlayedMetricAway = MatchStatsDrawer.findStatValue(awayStats, "gamesPlayed")

    val passesMetricHome = MatchStatsDrawer.findStatValue(homeStats, "totalPasses")
    val passesMetricAway = MatchStatsDrawer.findStatValue(awayStats, "totalPasses")

    val successfulPassesMetricHome = MatchStatsDrawer.findStatValue(homeStats, "totalSuccessfulPasses")
    val successfulPassesMetricAway = MatchStatsDrawer.findStatValue(awayStats, "totalSuccessfulPasses")

    // A metric counts only when it is finite for both teams. Distance known for home but not away
    // adds nothing here; one fully paired metric is enough to show the section.
    val hasData =
        (distanceMetricHome.isFiniteFloat() && distanceMetricAway.isFiniteFloat()) ||
            (topSpeedMetricHome.isFiniteFloat() && topSpeedMetricAway.isFiniteFloat()) ||
            (passesMetricHome.isFiniteFloat() && passesMetricAway.isFiniteFloat()) ||
            (successfulPassesMetricHome.isFiniteFloat() && successfulPassesMetricAway.isFiniteFloat())
    // Returning before Column means nothing at all is emitted for this section, not even the
    // header.
    if (!hasData) return
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(AppColors.backgroundColor())
                .padding(themeDimensions.contentPadding),
        verticalArrangement = Arrangement.Top,
    ) {
        // The header receives the current expanded value for its arrow. Its click lambda flips the
        // flag, which triggers recomposition.
        ExpandableHeader(stringResource(R.string.performance_and_distribution), StatsDrawer.arrowRotationAgree(expanded)) {
            expanded = !expanded
        }

        // Setting targetState on every composition points AnimatedVisibility toward the current
        // expanded value, so each toggle animates the rows in or out.
        val state = StatsDrawer.transitionState(expanded)
        state.targetState = expanded
        AnimatedVisibility(
            visibleState = state,
            enter = StatsDrawer.enterTransition(),
            exit = StatsDrawer.exitTransition(),
        ) {
            Column(
                modifier = Modifier.padding(horizontal = themeDimensions.horizontalPadding),
                verticalArrangement = Arrangement.Top,
            ) {
                // The per-match distance is computed only when both the kilometre value and games
                // played pass isFiniteFloat inside takeIf; the !! depends on that check. For
                // example, 42000 becomes 42 km over 6 games, giving 7.0.
                displayBarStat(
                    descriptionRes = R.string.distance_covered,
                    suffixHome = R.string.per_match,
                    suffixAway = R.string.per_match,
                    valueHome = distanceMetricHome,
                    valueAway = distanceMetricAway,
                    distance1 =
                        (distanceMetricHomeKM.takeIf { it.isFiniteFloat() && matchPlayedMetricHome.isFiniteFloat() }
                            ?.let { it / matchPlayedMetricHome!!.toFloat() }),
                    distance2 =
                        (distanceMetricAwayKM.takeIf { it.isFiniteFloat() && matchPlayedMetricAway.isFiniteFloat() }
                            ?.let { it / matchPlayedMetricAway!!.toFloat() }),
                    type = StatUnit.DISTANCE,
                    colors = colors,
                )

                // Top speed is shown as raw values only, with no per-match suffix or divisor.
                displayBarStat(
                    descriptionRes = R.string.maximum_speed,
                    valueHome = topSpeedMetricHome,
                    valueAway = topSpeedMetricAway,
                    type = StatUnit.SPEED,
                    colors = colors,
                )

                // The accuracy comparator needs all four pass figures, because it subtracts and
                // divides them. If any one is not finite, the block is skipped and only the rows
                // below remain.
                if (passesMetricHome.isFiniteFloat() &&
                    passesMetricAway.isFiniteFloat() &&
                    successfulPassesMetricHome.isFiniteFloat() &&
                    successfulPassesMetricAway.isFiniteFloat()
                ) {
                    Spacer(modifier = Modifier.height(themeDimensions.sectionSpacing))
                    // Progress is the completed share of total passes, for example
                    // percentageOf(80, 100). Each bar list splits the total into completed (80)
                    // and not completed (20). The first colour is the team hex, falling back to
                    // the theme colour when hexToColor gives null.
                    DrawComparator(
                        title = stringResource(R.string.passes),
                        progressHome = percentageOf(successfulPassesMetricHome, passesMetricHome),
                        labelHome = stringResource(R.string.accuracy),
                        progressAway = percentageOf(successfulPassesMetricAway, passesMetricAway),
                        labelAway = stringResource(R.string.accuracy),
                        barsHome = listOf(successfulPassesMetricHome, (passesMetricHome - successfulPassesMetricHome)),
                        barsAway = listOf(successfulPassesMetricAway, (passesMetricAway - successfulPassesMetricAway)),
                        colorHome =
                            listOf(
                                colors.first.hexToColor() ?: themeColors().comparatorColors.home.main,
                                getColors().chart.secondary,
                            ),
                        colorAway =
                            listOf(
                                colors.second.hexToColor() ?: themeColors().comparatorColors.away.main,
                                getColors().chart.secondary,
                            ),
                    )
                }

                // The per-match total comes from divide with games played. For example, 300 passes
                // over 10 games gives 30.
                displayBarStat(
                    descriptionRes = R.string.total_passes,
                    suffixHome = R.string.per_match,
                    suffixAway = R.string.per_match,
                    valueHome = passesMetricHome,
                    valueAway = passesMetricAway,
                    distance1 = (passesMetricHome.divide(matchPlayedMetricHome)),
                    distance2 = (passesMetricAway.divide(matchPlayedMetricAway)),
                    colors = colors,
                )

                // Same scheme as total passes, but using completed passes. For example, 240 over
                // 10 games gives 24.
                displayBarStat(
                    descriptionRes = R.string.total_passes_completed,
                    suffixHome = R.string.per_match,
                    suffixAway = R.string.per_match,
                    valueHome = successfulPassesMetricHome,
                    valueAway = successfulPassesMetricAway,
                    distance1 = (successfulPassesMetricHome.divide(matchPlayedMetricHome)),
                    distance2 = (successfulPassesMetricAway.divide(matchPlayedMetricAway)),
                    colors = colors,
                )

                // Adds bottom space after the last row inside the animated column, so it appears
                // and disappears with the rows.
                Spacer(modifier = Modifier.height(themeDimensions.contentPadding))
            }
        }
    }
}

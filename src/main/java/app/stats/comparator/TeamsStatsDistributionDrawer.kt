/*
 * Shows a collapsible "distribution" section that compares the passing statistics of a home team
 * and an away team. Three figures are looked up on each side's stats response: games played, total
 * passes and successful passes. If both teams have finite total passes, or both have finite
 * successful passes, the section renders a header that toggles an animated body. The body holds an
 * accuracy pie comparison, shown only when all four pass figures are finite. Below it are two bar
 * rows that pair each raw figure with its per-match average.
 */
package app.stats.comparator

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
import app.football.stats.StatsDrawer
import app.navigation4.hexToColor
import app.stats.cards.displayBarStat
import app.stats2.DrawComparator
import app.ui.components.ExpandableHeader
import app.ui.utils.StatsUtils
import com.weldaria.maker.common.R
import stats.findStatValue
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.remainderColor

/**
 * The colors pair holds optional hex strings, first for home and second for away. It is forwarded
 * to the bar rows and parsed for the pie slices, which fall back to theme chart colours when
 * parsing gives null.
 */
@Composable
fun TeamsStatsDistributionDrawer(
    modifier: Modifier = Modifier,
    homeStats: TeamStatsResponse,
    awayStats: TeamStatsResponse,
    colors: Pair<String?, String?>
) {
    // Every value below is read when the composable first enters the composition and again when
    // new homeStats or awayStats are passed in, as remember is keyed on them.
    var expanded by remember { mutableStateOf(false) }
    // Games played is only used as the divisor for the per-match averages in the two bar rows.
    val gamesPlayedHome = remember(homeStats) { mutableStateOf(findStatValue(homeStats, "gamesPlayed")) }
    val gamesPlayedAway = remember(awayStats) { mutableStateOf(findStatValue(awayStats, "gamesPlayed")) }

    val totalPassesHome = remember(homeStats) { mutableStateOf(findStatValue(homeStats, "totalPasses")) }
    val totalPassesAway = remember(awayStats) { mutableStateOf(findStatValue(awayStats, "totalPasses")) }

    val successfulPassesHome =
        remember(homeStats) { mutableStateOf(findStatValue(homeStats, "totalSuccessfulPasses")) }
    val successfulPassesAway =
        remember(awayStats) { mutableStateOf(findStatValue(awayStats, "totalSuccessfulPasses")) }

    // The section needs a comparable pair for at least one metric. For example, if both teams have
    // total passes but one lacks successful passes, the section still appears with its bar rows
    // but without the pie.
    val showCircle =
        (StatsUtils.isFiniteFloat(totalPassesHome.value) && StatsUtils.isFiniteFloat(totalPassesAway.value)) ||
                (StatsUtils.isFiniteFloat(successfulPassesHome.value) && StatsUtils.isFiniteFloat(
                    successfulPassesAway.value
                ))

    // When neither metric is comparable, nothing is composed, not even the header.
    if (showCircle) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(AppColors.background())
                .padding(getSpacings().medium),
            verticalArrangement = Arrangement.Top
        ) {

            // The section starts collapsed because expanded is false at first. Each tap on the
            // header flips it, and the arrow rotation is derived from the same flag.
            ExpandableHeader(
                title = stringResource(id = R.string.distribution),
                arrowRotation = StatsDrawer.arrowRotationAgree(expanded),
                onToggle = { expanded = !expanded }
            )

            // The target state is set to expanded on every recomposition, so the visibility
            // animation always moves toward the current toggle value.
            AnimatedVisibility(
                visibleState = StatsDrawer.transitionState(expanded).apply {
                    targetState = expanded
                },
                enter = StatsDrawer.enterTransition(),
                exit = StatsDrawer.exitTransition(),
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = getSpacings().small),
                    verticalArrangement = Arrangement.Top
                ) {
                    // This check is stricter than showCircle because the pie needs both totals and
                    // both successful counts. The non-null assertions below are only reached after
                    // all four checks pass.
                    if (StatsUtils.isFiniteFloat(totalPassesHome.value) &&
                        StatsUtils.isFiniteFloat(totalPassesAway.value) &&
                        StatsUtils.isFiniteFloat(successfulPassesHome.value) &&
                        StatsUtils.isFiniteFloat(successfulPassesAway.value)
                    ) {
                        // Each pie gets two slices: the successful passes and the passes that were
                        // not successful. For example, 400 successful out of 500 total gives
                        // slices of 400 and 100. The 100 is drawn in the remainder colour, and
                        // accuracy is computed by percentageOf(400, 500).
                        DrawComparator(
                            modifier = Modifier.padding(top = getSpacings().large),
                            title = stringResource(id = R.string.passes),
                            homeData = StatsUtils.percentageOf(
                                successfulPassesHome.value!!,
                                totalPassesHome.value!!
                            ),
                            homeDataTitle = stringResource(id = R.string.accuracy),
                            awayData = StatsUtils.percentageOf(
                                successfulPassesAway.value!!,
                                totalPassesAway.value!!
                            ),
                            awayDataTitle = stringResource(id = R.string.accuracy),
                            homeDataPieData = listOf(
                                successfulPassesHome.value!!,
                                totalPassesHome.value!! - successfulPassesHome.value!!
                            ),
                            awayDataPieData = listOf(
                                successfulPassesAway.value!!,
                                totalPassesAway.value!! - successfulPassesAway.value!!
                            ),
                            homePieColors = listOf(
                                colors.first.hexToColor() ?: getColors().teamChartColors().home,
                                remainderColor()
                            ),
                            awayPieColors = listOf(
                                colors.second.hexToColor() ?: getColors().teamChartColors().away,
                                remainderColor()
                            )
                        )
                    }
                    // The firstTotal and secondTotal slots carry the per-match average rather than
                    // a total. For example, 500 passes over 10 games gives divideOrNull(500, 10),
                    // which is 50. The raw values are passed through even when they are null.
                    displayBarStat(
                        titleRes = R.string.total_passes,
                        leftDescriptionRes = R.string.per_match,
                        rightDescriptionRes = R.string.per_match,
                        firstValue = totalPassesHome.value,
                        secondValue = totalPassesAway.value,
                        firstTotal = StatsUtils.divideOrNull(
                            totalPassesHome.value,
                            gamesPlayedHome.value
                        ),
                        secondTotal = StatsUtils.divideOrNull(
                            totalPassesAway.value,
                            gamesPlayedAway.value
                        ),
                        colors = colors
                    )

                    // This row mirrors the previous one for completed passes, using the same
                    // games-played divisors. For example, 400 completed over 10 games gives
                    // divideOrNull(400, 10), which is 40.
                    displayBarStat(
                        titleRes = R.string.total_passes_completed,
                        leftDescriptionRes = R.string.per_match,
                        rightDescriptionRes = R.string.per_match,
                        firstValue = successfulPassesHome.value,
                        secondValue = successfulPassesAway.value,
                        firstTotal = StatsUtils.divideOrNull(
                            successfulPassesHome.value,
                            gamesPlayedHome.value
                        ),
                        secondTotal = StatsUtils.divideOrNull(
                            successfulPassesAway.value,
                            gamesPlayedAway.value
                        ),
                        colors = colors
                    )
                    // Adds a medium gap after the last bar row, inside the animated body, so the
                    // gap collapses together with the content.
                    Spacer(modifier = Modifier.height(getSpacings().medium))
                }

            }
        }
    }
}

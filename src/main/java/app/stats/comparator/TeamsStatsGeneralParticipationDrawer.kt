/*
 * Draws a collapsible section that compares two teams on matches played, won, lost and drawn, plus
 * possession. Each value is read once per stats object through MatchStatsDrawer.findStatValue and
 * kept in remembered state. The whole section is skipped unless some stat has finite values for
 * both sides. The header flips isExpanded, and AnimatedVisibility shows or hides the rows based on
 * that flag. Possession gets its own pie comparator only when both possession values are finite.
 */
package app.stats.comparator

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation4.hexToColor
import app.stats.cards.displayBarStat
import app.stats2.DrawComparator
import app.ui.components.ExpandableHeader
import app.ui.utils.StatsUtils
import com.weldaria.maker.common.R
import palette.OneBackgroundColor
import stats.MatchStatsDrawer
import transitions.arrowRotationAgree
import transitions.enterTransition
import transitions.exitTransition
import transitions.transitionState
import ui.theme.getColors
import ui.theme.getSpacings

/**
 * The first string in colors is a hex colour for the home side and the second is for the away
 * side. homeStats and awayStats are typed Any and are only ever passed to findStatValue.
 */
@Composable
fun TeamsStatsGeneralParticipationDrawer(
    modifier: Modifier = Modifier,
    homeStats: Any,
    awayStats: Any,
    colors: Pair<String, String>
) {

    // The section starts expanded. The flag has no remember key, so it survives stats changes
    // while the drawer stays in composition.
    var isExpanded by remember { mutableStateOf(true) }

    // Each stat is read when the drawer first enters composition and is then kept. A later
    // recomposition with different homeStats or awayStats reads them again.
    val homeGamesPlayed    = remember(homeStats) { mutableStateOf(MatchStatsDrawer.findStatValue(homeStats, "gamesPlayed")) }
    val awayGamesPlayed    = remember(awayStats) { mutableStateOf(MatchStatsDrawer.findStatValue(awayStats, "gamesPlayed")) }

    val homeWon    = remember(homeStats) { mutableStateOf(MatchStatsDrawer.findStatValue(homeStats, "won")) }
    val awayWon    = remember(awayStats) { mutableStateOf(MatchStatsDrawer.findStatValue(awayStats, "won")) }

    val homeLost   = remember(homeStats) { mutableStateOf(MatchStatsDrawer.findStatValue(homeStats, "lost")) }
    val awayLost   = remember(awayStats) { mutableStateOf(MatchStatsDrawer.findStatValue(awayStats, "lost")) }

    val homeDrawn  = remember(homeStats) { mutableStateOf(MatchStatsDrawer.findStatValue(homeStats, "drawn")) }
    val awayDrawn  = remember(awayStats) { mutableStateOf(MatchStatsDrawer.findStatValue(awayStats, "drawn")) }

    // Possession is treated as a share of 100 further down, where the pie's second slice is 100
    // minus this value.
    val homePossession  = remember(homeStats) { mutableStateOf(MatchStatsDrawer.findStatValue(homeStats, "possession")) }
    val awayPossession  = remember(awayStats) { mutableStateOf(MatchStatsDrawer.findStatValue(awayStats, "possession")) }

    // The drawer is shown only when at least one stat is available for both teams
    if ((StatsUtils.isFiniteFloat(homeGamesPlayed.value) && StatsUtils.isFiniteFloat(awayGamesPlayed.value)) ||
        (StatsUtils.isFiniteFloat(homeWon.value) && StatsUtils.isFiniteFloat(awayWon.value)) ||
        (StatsUtils.isFiniteFloat(homeLost.value) && StatsUtils.isFiniteFloat(awayLost.value)) ||
        (StatsUtils.isFiniteFloat(homeDrawn.value) && StatsUtils.isFiniteFloat(awayDrawn.value)) ||
        (StatsUtils.isFiniteFloat(homePossession.value) && StatsUtils.isFiniteFloat(awayPossession.value))) {

        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(OneBackgroundColor)
                .padding(getSpacings().medium),
            verticalArrangement = Arrangement.Top
        ) {

            // The toggle lambda is remembered, so the header receives the same instance on every
            // recomposition. It writes through the isExpanded delegate, which triggers
            // recomposition of this drawer.
            ExpandableHeader(
                title = stringResource(R.string.general_participation),
                arrowRotation = arrowRotationAgree(isExpanded),
                onToggle = remember { { isExpanded = !isExpanded } }
            )


            // On every recomposition, targetState is set again from isExpanded, so the visibility
            // animation always heads toward the header's current state.
            AnimatedVisibility(
                visibleState = transitionState(isExpanded).apply {
                    targetState = isExpanded
                },
                modifier = Modifier,
                enter = enterTransition(),
                exit = exitTransition()
            ) {
                Column(
                    modifier = Modifier.padding(
                        horizontal = getSpacings().small
                    ),
                    verticalArrangement = Arrangement.Top,
                ) {
                    // These four rows are drawn without their own finiteness check. Each row pairs
                    // one stat's home and away values with the shared colors pair, and every other
                    // argument is passed as null.
                    displayBarStat(null, R.string.matches_played, null, null, homeGamesPlayed.value, awayGamesPlayed.value, null, null, null, colors)
                    displayBarStat(null, R.string.cp_matches_won, null, null, homeWon.value, awayWon.value, null, null, null, colors)
                    displayBarStat(null, R.string.cp_matches_lost, null, null, homeLost.value, awayLost.value, null, null, null, colors)
                    displayBarStat(null, R.string.cp_matches_drawn, null, null, homeDrawn.value, awayDrawn.value, null, null, null, colors)

                    // This check runs separately from the outer one because the outer condition
                    // can pass on other stats alone. It also guarantees the non-null assertions
                    // below. For example, possession of 58 and 42 gives pies of [58, 42] and [42,
                    // 58].
                    if (StatsUtils.isFiniteFloat(homePossession.value) && StatsUtils.isFiniteFloat(awayPossession.value)) {
                        DrawComparator(
                            modifier = Modifier.padding(top = getSpacings().large),
                            title = stringResource(R.string.possession),
                            homeData = homePossession.value!!,
                            homeDataTitle = stringResource(R.string.possession).lowercase(),
                            awayData = awayPossession.value!!,
                            awayDataTitle = stringResource(R.string.possession).lowercase(),
                            homeDataPieData = listOf(homePossession.value!!, 100f - homePossession.value!!),
                            awayDataPieData = listOf(awayPossession.value!!, 100f - awayPossession.value!!),
                            homePieColors = listOf(
                                hexToColor(colors.first  ) ?: getColors().teamChartColors().home,
                                getColors().chart.secondary
                            ),
                            awayPieColors = listOf(
                                hexToColor(colors.second  ) ?: getColors().teamChartColors().away,
                                getColors().chart.secondary
                            )
                        )
                    }
                    // Adds a medium gap after the last row, inside the animated area, so the gap
                    // collapses together with the rows.
                    Spacer(Modifier.height(getSpacings().medium))
                }
            }
        }
    }
}

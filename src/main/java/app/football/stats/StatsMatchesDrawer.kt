/*
 * Builds a collapsible "matches" panel for a player's stats. Clicking the header flips a
 * remembered boolean, and that boolean drives an animated section holding a chart, a two-entry
 * legend and a five-row table. Every number is read by key from the untyped stats object through
 * findStatValue. Each percentage divides a value by totalMatches. The colors list is indexed by
 * position, so the legend's colors follow the chart's largest-first order.
 */
package app.football.stats

import app.ui.garroza2.legendChartGarroZa
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

import app.ui.components.ExpandableHeader

@Composable
fun DisplayStatsMatches(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>
) {

    // Starts false, so the panel begins collapsed. Remembering the state keeps it across
    // recompositions, and only the header click changes it.
    val details = remember { mutableStateOf(false) }

    val starts = findStatValue(stats, "starts")
    val substituteOn = findStatValue(stats, "substituteOn")

    // Chart values, largest first
    val sortedMatches = listOf(
        starts,
        substituteOn
    ).sortedDescending()

    // Entries sorted by value, largest first, so legend colors match the chart slices
    val pairs = mapOf(
        "starts" to starts,
        "substituteOn" to substituteOn,
    ).entries.sortedByDescending {
        // sortedByDescending is stable, so a tie keeps map order and starts comes before
        // substituteOn. For example, starts=12 and substituteOn=20 give substituteOn index 0 and
        // starts index 1, which matches the chart input [20, 12].
        it.value
    }


    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Theme.colors.backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {

        ExpandableHeader(
            stringResource(R.string.matches),
            getArrowRotationAgree(details.value)
        ) {
            // Flipping the flag recomposes the header arrow and the visibility target below
            // together.
            details.value = !details.value
        }

        AnimatedVisibility(
            modifier = Modifier,
            visibleState = transitionState(details.value).apply {
                // The target is reassigned on every recomposition so the animation always heads
                // toward the latest toggle value.
                targetState = details.value
            },
            enter = getEnterTransition(),
            exit = getExitTransition(),
        ) {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 8.dp,
                            top = 24.dp,
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The chart takes the largest-first values with the same colors list, and it
                    // also shows timePlayed with the minutes label.
                    AnimatedChartCardsStatsPlayer(
                        sortedMatches,
                        colors,
                        findStatValue(stats, "timePlayed"),
                        stringResource(R.string.minutes)
                    )
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(top = 28.dp),
                        verticalArrangement = Arrangement.Top
                    ) {

                        // Each legend entry's color index is its position in pairs, which is 0 or
                        // 1. The colors list therefore needs at least two entries here.
                        legendChartGarroZa(
                            stringResource(R.string.holder),
                            starts,
                            percentOf(starts, totalMatches(stats) ),
                            colors[pairs.indexOfFirst { it.key == "starts" }.takeIf { it != -1 }?: 0]
                        )

                        legendChartGarroZa(
                            stringResource(R.string.substitute),
                            substituteOn,
                            percentOf(substituteOn, totalMatches(stats) ),
                            colors[pairs.indexOfFirst { it.key == "substituteOn" }.takeIf { it != -1 }?: 0]
                        )

                    }
                }

                // The table repeats the chart figures and adds played, replaced and not-called-up
                // rows. All rows use colors[0], so an empty colors list fails here as well as in
                // the legend.
                Column(
                    modifier = Modifier.padding(top = 36.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top,
                ) {
                    //MATCHES
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.played),
                        value = findStatValue(stats,"gamesPlayed"),
                        percentage = percentOf(findStatValue(stats,"gamesPlayed"), totalMatches(stats)),
                        color = colors[0]
                    )
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.holder),
                        value = findStatValue(stats,"starts"),
                        percentage = percentOf(findStatValue(stats,"starts"), totalMatches(stats)),
                        color = colors[0]
                    )
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.substitute),
                        value = findStatValue(stats,"substituteOn"),
                        percentage = percentOf(findStatValue(stats,"substituteOn"), totalMatches(stats)),
                        color = colors[0]
                    )
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.replaced),
                        value = findStatValue(stats,"substituteOff"),
                        percentage = percentOf(findStatValue(stats,"substituteOff"), totalMatches(stats)),
                        color = colors[0]
                    )
                    // isLast is set only on this final row.
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.not_called_up),
                        value = findStatValue(stats,"gamesNotCalled"),
                        percentage = percentOf(findStatValue(stats,"gamesNotCalled"), totalMatches(stats)),
                        isLast = true,
                        color = colors[0]
                    )

                }
            }
        }

    }
}

/**
 * This is the denominator for every percentage in the panel. It counts matches played plus matches
 * the player was not called up for, and it is recomputed on each call rather than cached.
 */
fun totalMatches(stats: Any) =
    findStatValue(stats, "appearances") + findStatValue(stats, "gamesNotCalled")

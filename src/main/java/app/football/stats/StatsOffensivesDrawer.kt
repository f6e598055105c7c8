/*
 * Draws a collapsible offensive stats card. It reads shot, assist and dribble counts by key from
 * an untyped stats object. The two shot counts feed a chart, with a legend beside it whose colours
 * match the chart's order. Below that, rows list on-target shots, assists and the dribble success
 * rate. A remembered boolean turns the header arrow and shows or hides the body, and the header
 * click flips it.
 */
package app.football.stats

import app.ui.garroza2.chartGarroZa
import app.ui.garroza2.legendChartGarroZa
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.components.ExpandableHeader
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

@Composable
fun DisplayStatsOffensives(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>
) {
    // Kept across recompositions so the card stays open or closed while stats redraw; it starts
    // collapsed.
    var isOpenDrawer by remember {
        mutableStateOf(false)
    }

    val onGoalValue = findStatValue(stats, "shotsOnTarget")
    val offGoalValue = findStatValue(stats, "shotsOffTarget")
    val totalShots = findStatValue(stats, "totalShots")
    // The chart gets the two shot counts largest first, so 3 on target and 7 off target become [7,
    // 3].
    val sortedStats1 = listOf(onGoalValue, offGoalValue).sortedDescending()

    val statsMap = mapOf(
        "shotsOnTarget" to onGoalValue,
        "shotsOffTarget" to offGoalValue
    )
    // Legend colours follow the order of the values, largest first
    val sortedStats = statsMap.entries.sortedByDescending { it.value }


    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = Theme.colors.backgroundColor)
            .padding(16.dp)
    ) {
        ExpandableHeader(
            stringResource(R.string.offensive),
            rotation = getArrowRotationAgree(isOpenDrawer),
            onClickExpandCard = { isOpenDrawer = !isOpenDrawer })
        // Setting the target on every recomposition after getting the state makes the enter or
        // exit animation run toward the current value of isOpenDrawer.
        val visibleState = getTransitionState(isOpenDrawer)
        visibleState.targetState = isOpenDrawer
        AnimatedVisibility(
            visibleState = visibleState,
            enter = getEnterTransition(),
            exit = getExitTransition()
        ) {

            Column(
                modifier = Modifier
            ) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 24.dp, end = 0.dp, bottom = 0.dp)
                ) {
                    // The chart gets totalShots as its own total rather than the sum of the two
                    // values it draws.
                    chartGarroZa(
                        list = sortedStats1,
                        colors = colors,
                        total = totalShots,
                        label = stringResource(R.string.shooting)
                    )

                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 0.dp, top = 28.dp, end = 0.dp, bottom = 0.dp)
                    ) {
                        // The colour index is this key's rank in sortedStats, so the swatch
                        // matches its chart slice. With 3 on target and 7 off target, off-target
                        // ranks 0 and on-target ranks 1, giving colors[1]. On a tie the stable
                        // sort keeps on-target first, as the chart's equal values do. colors needs
                        // at least two entries.
                        legendChartGarroZa(
                            label = stringResource(R.string.on_goal),
                            value = onGoalValue,
                            percentage = percentOf(onGoalValue, totalShots),
                            color = colors[sortedStats.map { it.key }
                                .indexOf("shotsOnTarget").takeIf { it != -1 } ?: 0]
                        )

                        legendChartGarroZa(
                            label = stringResource(R.string.other),
                            value = offGoalValue,
                            percentage = percentOf(offGoalValue, totalShots),
                            color = colors[sortedStats.map { it.key }
                                .indexOf("shotsOffTarget").takeIf { it != -1 } ?: 0]
                        )
                    }
                }

                Column(
                    modifier = Modifier
                        .padding(start = 0.dp, top = 36.dp, end = 0.dp, bottom = 24.dp)
                ) {
                    // Table rows always use colors[0], whatever a value's rank in the chart.
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.on_goal),
                        value = onGoalValue,
                        percentage = percentOf(onGoalValue, totalShots),
                        color = colors[0]
                    )

                    // Assists have no meaningful share, so no percentage is passed.
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.assists),
                        value = findStatValue(stats, "goalAssists"),
                        percentage = null,
                        color = colors[0]
                    )

                    // The dribble share is successful over all attempts. For example, 4 successful
                    // and 6 unsuccessful gives percentOf(4, 10). The stats object is looked up by
                    // key once for the value and twice more inside the percentage.
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.dribbles),
                        value = findStatValue(stats, "successfulDribbles"),
                        percentage = percentOf(
                            findStatValue(stats, "successfulDribbles"),
                            findStatValue(stats, "successfulDribbles") + findStatValue(
                                stats,
                                "unsuccessfulDribbles"
                            )
                        ),
                        color = colors[0],
                        showPercentageBar = true
                    )
                }
            }
        }
    }
}

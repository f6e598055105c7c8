/*
 * Reads each side's scrum, maul and ruck totals and their successful counts with getStatValue by
 * key name. It draws one pie-chart comparison for each phase whose four values all pass
 * isFiniteFloat. Phases appear in a fixed order, scrums then maul then ruck, and a divider goes
 * before any phase that follows a drawn one. If no phase qualifies, it reports false through
 * showModule and emits nothing, and the drawer keeps that result in its pie-chart flag.
 */
package app.rugby.seasonstats

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation4.hexToColor
import app.stats.cards.PieChartStatsComparatorTitleCenter
import app.ui.utils.StatsUtils.getStatValue
import app.ui.utils.StatsUtils.isFiniteFloat
import app.ui.utils.StatsUtils.percentageOf
import com.weldaria.maker.common.R
import unnamed.NodeSetter
import ui.theme.spacings
import ui.theme.getColors

@Composable
fun HeadToHeadSeasonStatsPieCharts(
    modifier: Modifier = Modifier,
    leftStats: Any,
    rightStats: Any,
    colors: Pair<String, String>,
    showModule: (Boolean) -> Unit,
) {
    // Values are fetched for every phase up front. The has-flags below gate them with
    // isFiniteFloat before any of them is used in arithmetic.
    val scrumsLeft = getStatValue(leftStats, "scrums")
    val scrumsRight = getStatValue(rightStats, "scrums")

    val successfulScrumsLeft = getStatValue(leftStats, "successfulScrums")
    val successfulScrumsRight = getStatValue(rightStats, "successfulScrums")

    val maulLeft = getStatValue(leftStats, "maul")
    val maulRight = getStatValue(rightStats, "maul")

    val successfulMaulLeft = getStatValue(leftStats, "successfulMaul")
    val successfulMaulRight = getStatValue(rightStats, "successfulMaul")

    val ruckLeft = getStatValue(leftStats, "ruck")
    val ruckRight = getStatValue(rightStats, "ruck")

    val successfulRuckLeft = getStatValue(leftStats, "successfulRuck")
    val successfulRuckRight = getStatValue(rightStats, "successfulRuck")

    // Flags
    val hasScrums =
        (isFiniteFloat(scrumsLeft) && isFiniteFloat(scrumsRight) && isFiniteFloat(successfulScrumsLeft) && isFiniteFloat(successfulScrumsRight))

    // A phase needs both totals and both successful counts. For example, left maul 10 with 6
    // successful is not enough on its own: if either right maul value fails isFiniteFloat, hasMaul
    // is false and no maul chart appears.
    val hasMaul =
        (isFiniteFloat(maulLeft) && isFiniteFloat(maulRight) && isFiniteFloat(successfulMaulLeft) && isFiniteFloat(successfulMaulRight))

    val hasRuck =
        (isFiniteFloat(ruckLeft) && isFiniteFloat(ruckRight) && isFiniteFloat(successfulRuckLeft) && isFiniteFloat(successfulRuckRight))

    // Returning here, before the Column, means no padding or empty container is emitted when no
    // phase can be drawn.
    if (!(hasScrums || hasMaul || hasRuck)) {
        showModule(false)
        return
    }

    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(top = spacings.large),
        verticalArrangement = Arrangement.Top,
    ) {
        // The colour strings are hex values. When hexToColor returns null, each chart falls back
        // to chart.left or chart.right for that side, and the second slice always uses
        // chart.secondary.
        val left = colors.first
        val right = colors.second

        // Scrums
        if (hasScrums) {
            // Each side's pie has two slices: successful, and total minus successful. For example,
            // 20 scrums with 15 successful gives slices 15 and 5, while value is percentageOf(15,
            // 20). The !! assertions are reached only after hasScrums' four checks passed.
            PieChartStatsComparatorTitleCenter(
                title = stringResource(R.string.rugby_scrums),
                value = percentageOf(successfulScrumsLeft!!, scrumsLeft!!),
                unit = stringResource(R.string.success),
                otherUnit = stringResource(R.string.success),
                otherValue = percentageOf(successfulScrumsRight!!, scrumsRight!!),
                values = listOf(successfulScrumsLeft!!, scrumsLeft!! - successfulScrumsLeft!!),
                otherValues = listOf(successfulScrumsRight, scrumsRight - successfulScrumsRight),
                colors = listOf(left.hexToColor() ?: getColors().chart.left, getColors().chart.secondary),
                otherColors = listOf(right.hexToColor() ?: getColors().chart.right, getColors().chart.secondary),
                showPercent = true,
            )
        }

        // Maul
        if (hasMaul) {
            // The divider is drawn only when a scrum chart precedes it, so the first visible chart
            // never has a rule above it.
            if (hasScrums) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = spacings.medium),
                    thickness = 1.dp,
                    color = NodeSetter.borderColor(),
                )
            }

            // The maul chart follows the same scheme as scrums: successful against total, with the
            // failed remainder as the second slice in the secondary colour.
            PieChartStatsComparatorTitleCenter(
                title = stringResource(R.string.rugby_maul),
                value = percentageOf(successfulMaulLeft!!, maulLeft!!),
                unit = stringResource(R.string.success),
                otherUnit = stringResource(R.string.success),
                otherValue = percentageOf(successfulMaulRight!!, maulRight!!),
                values = listOf(successfulMaulLeft!!, maulLeft!! - successfulMaulLeft!!),
                otherValues = listOf(successfulMaulRight, maulRight - successfulMaulRight),
                colors = listOf(left.hexToColor() ?: getColors().chart.left, getColors().chart.secondary),
                otherColors = listOf(right.hexToColor() ?: getColors().chart.right, getColors().chart.secondary),
                showPercent = true,
            )
        }

        // Ruck
        if (hasRuck) {
            // Either earlier phase being drawn triggers the divider. For example, with maul and
            // ruck but no scrums, exactly one divider sits between the two charts.
            if (hasScrums || hasMaul) {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = spacings.medium),
                    thickness = 1.dp,
                    color = NodeSetter.borderColor(),
                )
            }

            // The ruck chart follows the same scheme as the other two. Its !! assertions are
            // reached only after hasRuck's four isFiniteFloat checks passed.
            PieChartStatsComparatorTitleCenter(
                title = stringResource(R.string.rugby_ruck),
                value = percentageOf(successfulRuckLeft!!, ruckLeft!!),
                unit = stringResource(R.string.success),
                otherUnit = stringResource(R.string.success),
                otherValue = percentageOf(successfulRuckRight!!, ruckRight!!),
                values = listOf(successfulRuckLeft!!, ruckLeft!! - successfulRuckLeft!!),
                otherValues = listOf(successfulRuckRight, ruckRight - successfulRuckRight),
                colors = listOf(left.hexToColor() ?: getColors().chart.left, getColors().chart.secondary),
                otherColors = listOf(right.hexToColor() ?: getColors().chart.right, getColors().chart.secondary),
                showPercent = true,
            )
        }
    }
}

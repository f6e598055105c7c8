/*
 * Lays out a side-by-side comparison row with a pie chart for one side on the left, a centered
 * title in the middle and a pie chart for the other side on the right. Each chart shows its own
 * number, formatted to two places with the showPercent flag passed through; a null number shows as
 * an empty string. A crown icon sits beside whichever side has the strictly larger absolute value,
 * and only when both numbers pass StatsUtils.isFiniteFloat.
 */
package app.stats.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.mapping7.DtoMapper
import app.ui.components.PieChart
import app.ui.utils.IconUtils
import app.ui.utils.StatsUtils
import kotlin.math.abs
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * The left side is drawn from value, values and colors, and the right side from the matching
 * other-prefixed arguments. Both sides share size, animated and showPercent.
 */
@Composable
fun PieChartStatsComparatorTitleCenter(
    modifier: Modifier = Modifier,
    size: Dp = 72.dp,
    title: String,
    value: Float? = null,
    valueStyle: TextStyle = getTypography().text10bUppercase,
    unit: String = "",
    unitStyle: TextStyle = getTypography().text40m,
    otherValue: Float? = null,
    otherValueStyle: TextStyle = getTypography().text10bUppercase,
    otherUnit: String = "",
    otherUnitStyle: TextStyle = getTypography().text40m,
    values: List<Float> = emptyList(),
    otherValues: List<Float> = emptyList(),
    colors: List<Color> = emptyList(),
    otherColors: List<Color> = emptyList(),
    animated: Boolean = true,
    showPercent: Boolean = false
) {
    // Each of the three children has weight 1f, so they split the row width into equal thirds.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Arrangement.Start pins the left chart to the row's outer edge.
        Row(
            modifier = Modifier
                .weight(
                    1f,
                    fill = true
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // This wrapper keeps the chart and crown together at their natural width, so the crown
            // sits right next to the chart.
            Row(
                horizontalArrangement = Arrangement.Start
            ) {

                // The left chart gets primary.value as its secondaryColor, while the right chart
                // uses secondary.content.
                PieChart.drawPieChart(
                    size = size,
                    secondaryColor = getColors().primary.value,
                    value = if(value != null)("${DtoMapper.formatNumber(value,showPercent,2)}") else "",
                    colors = colors,
                    values = values,
                    valueStyle = valueStyle,
                    unit = unit,
                    unitStyle = unitStyle,
                    isAnimated = animated
                )

                // Crown marks the side with the higher value
                if (StatsUtils.isFiniteFloat(value) &&
                    StatsUtils.isFiniteFloat(otherValue) &&
                    abs(value!!) > abs(otherValue!!))
                {
                    // Magnitudes are compared, not signed values. For example, value -5 against
                    // otherValue 3 gives 5 > 3, so the crown lands on this side. The tint is the
                    // side's first chart color, or the first comparator color when colors is
                    // empty.
                    Image(
                        painter = painterResource(IconUtils.getIconResourceId("crown",getObjectStyle().iconStyle)),
                        contentDescription = "crown",
                        modifier = Modifier.size(getSpacings().iconSize),
                        colorFilter = ColorFilter.tint(color = (
                                colors.firstOrNull() ?: getColors().comparator().first))
                    )
                }

            }

        }

        // The title takes the middle third, stays on one line and is cut with an ellipsis when it
        // does not fit.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            text = title,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().text10bUppercase,
            color = getColors().text.primary
        )

        // Arrangement.End pins the right chart to the row's outer edge.
        Row(
            modifier = Modifier
                .weight(
                    1f,
                    fill = true
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                horizontalArrangement = Arrangement.Start
            ) {

                // This mirrors the left-side check. Because both checks use a strict >, equal
                // magnitudes show no crown on either side. The crown comes before the chart here,
                // so on both sides it sits between its chart and the title.
                if (StatsUtils.isFiniteFloat(otherValue) &&
                    StatsUtils.isFiniteFloat(value) &&
                    abs(otherValue!!) > abs(value!!))
                {
                    Image(
                        painter = painterResource(IconUtils.getIconResourceId("crown",getObjectStyle().iconStyle)),
                        contentDescription = "crown",
                        modifier = Modifier.size(getSpacings().iconSize),
                        colorFilter = ColorFilter.tint(color = (
                                otherColors.firstOrNull() ?: getColors().comparator().second))
                    )
                }

                // A null otherValue leaves this chart without a number, but its slices from
                // otherValues are still drawn.
                PieChart.drawPieChart(
                    size = size,
                    secondaryColor = getColors().secondary.content,
                    value = if(otherValue != null)("${DtoMapper.formatNumber(otherValue,showPercent,2)}") else "",
                    colors = otherColors,
                    values = otherValues,
                    valueStyle = otherValueStyle,
                    unit = otherUnit,
                    unitStyle = otherUnitStyle,
                    isAnimated = animated
                )

            }

        }
    }
}

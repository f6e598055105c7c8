/*
 * Renders a side-by-side comparison of two statistics as pie charts under a centered title, and
 * marks the larger value with a crown icon. The outer row splits the width into two equal-weight
 * halves. The first half draws its chart and then its crown. The second half draws its crown
 * before its chart, so the two crowns sit toward the middle. The value texts, chart slices and
 * crown tints come only from the parameters, with fallbacks to theme colors.
 */
package app.stats2

import ads.AppColors
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.mapping7.DtoMapper
import app.ui.components.PieChart
import app.ui.utils.IconUtils
import app.ui.utils.StatsUtils
import ui.theme.getColors
import ui.theme.getCurrentTheme
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * A null value still draws its chart, but with an empty value text. It also takes no part in the
 * crown comparison. The value lists and color lists are passed to each chart as they are.
 */
@Composable
fun PieChartStatsComparator(
    modifier: Modifier = Modifier,
    title: String,
    firstValue: Float?,
    firstUnit: String = "",
    secondValue: Float?,
    secondUnit: String = "",
    firstValues: List<Float> = emptyList(),
    secondValues: List<Float> = emptyList(),
    firstColors: List<Color> = emptyList(),
    secondColors: List<Color> = emptyList(),
    animated: Boolean = true,
    isPercent: Boolean = false
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.surface)
            .padding(vertical = getSpacings().medium)
    ) {
        // Titel der Vergleichsgruppe
        Row {
            // The title is limited to one line with an ellipsis, so a long title never pushes the
            // charts down.
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = getColors().text.primary,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().body
            )
        }

        Spacer(modifier = Modifier.height(getSpacings().medium))

        // Both inner rows use weight 1f, so each half gets the same width whatever its contents
        // are.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Primärer Wert
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                ) {
                // The value text goes through DtoMapper.formatNumber with the isPercent flag, so
                // the same call serves both plain numbers and percentages.
                PieChart.drawPieChart(
                    valueColor = getColors().chart.secondary,
                    valueText = if (firstValue != null) DtoMapper.formatNumber(
                            firstValue,
                            isPercent,
                            2
                        ) else "",
                    unitText = firstUnit,
                    values = firstValues,
                    colors = firstColors,
                    animated = animated)
                // The && short-circuits, so the non-null assertions are reached only after both
                // finiteness checks pass. With firstValue 3.5 and secondValue 2.0, only this crown
                // appears. With equal values, neither crown is shown.
                if(StatsUtils.isFiniteFloat(firstValue) && StatsUtils.isFiniteFloat(secondValue) && firstValue!! > secondValue!!) {

                    // The tint uses the first slice color of this side, or the theme's first
                    // comparison color when firstColors is empty.
                    Image(
                        painter = painterResource(IconUtils.getIconResourceId("crown", getCurrentTheme().iconStyle)),
                        contentDescription = "crown",
                        modifier = Modifier.size(getSpacings().large),
                        colorFilter = ColorFilter.tint(
                            firstColors.firstOrNull() ?: getColors().comparison.first.color
                        )
                    )
                }
                }
            }

            Spacer(modifier = Modifier.height(getSpacings().large))

            // Sekundärer Wert
            Row(
                modifier = Modifier.weight(1f).fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The crown is placed before the chart here, mirroring the first half.
                Row(horizontalArrangement = Arrangement.Start) {

                // The strict greater-than keeps this check exclusive with the first half's check,
                // so at most one crown is drawn.
                if(StatsUtils.isFiniteFloat(secondValue) && StatsUtils.isFiniteFloat(firstValue) && secondValue!! > firstValue!!) {
                    // If secondColors is empty, the tint falls back to the theme's second
                    // comparison color.
                    Image(
                        painter = painterResource(IconUtils.getIconResourceId("crown", getCurrentTheme().iconStyle)),
                        contentDescription = "crown",
                        modifier = Modifier.size(getSpacings().large),
                        colorFilter = ColorFilter.tint(
                            secondColors.firstOrNull() ?: getColors().comparison.second.color
                        ))
                }
                    // The second chart's value color comes from a different theme slot than the
                    // first chart's, which uses chart.secondary.
                    val secondaryColor = getColors().chart.cold
                    PieChart.drawPieChart(
                        valueColor = secondaryColor,
                        valueText = if (secondValue != null) DtoMapper.formatNumber(
                                secondValue,
                                isPercent,
                                2
                            ) else "",
                        unitText = secondUnit,
                        values = secondValues,
                        colors = secondColors,
                        animated = animated)
                }
            }
        }
    }
}

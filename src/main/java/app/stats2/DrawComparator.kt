package app.stats2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.stats.cards.PieChartStatsComparatorTitleCenter

// The comparison rings (PieChartStatsComparatorTitleCenter) in the argument forms the comparator's
// sections call them: the title between two rings, each with its side's percentage, label, the
// values its segments share and their colours.

/** Players comparator form (defensive section). */
@Composable
fun DrawComparator(
    title: String,
    progressHome: Float?,
    labelHome: String,
    progressAway: Float?,
    labelAway: String,
    barsHome: List<Float>,
    barsAway: List<Float>,
    colorHome: List<Color>,
    colorAway: List<Color>
) = PieChartStatsComparatorTitleCenter(
    title = title,
    value = progressHome, unit = labelHome,
    otherValue = progressAway, otherUnit = labelAway,
    values = barsHome, otherValues = barsAway,
    colors = colorHome, otherColors = colorAway,
    showPercent = true
)

/** Goalkeeping section form (left and right sides). */
@Composable
fun DrawComparator(
    title: String,
    leftValues: List<Float>,
    rightValues: List<Float>,
    leftPercentage: Float?,
    leftLabel: String,
    rightPercentage: Float?,
    rightLabel: String,
    leftColors: List<Color>,
    rightColors: List<Color>
) = DrawComparator(
    title = title,
    progressHome = leftPercentage, labelHome = leftLabel,
    progressAway = rightPercentage, labelAway = rightLabel,
    barsHome = leftValues, barsAway = rightValues,
    colorHome = leftColors, colorAway = rightColors
)

/** Offensive section form (from left and right). */
@Composable
fun DrawComparator(
    title: String,
    numbersLeft: List<Float>,
    numbersRight: List<Float>,
    colorsLeft: List<Color>,
    colorsRight: List<Color>,
    fromLeft: Float?,
    titleLeft: String,
    fromRight: Float?,
    titleRight: String
) = DrawComparator(
    title = title,
    progressHome = fromLeft, labelHome = titleLeft,
    progressAway = fromRight, labelAway = titleRight,
    barsHome = numbersLeft, barsAway = numbersRight,
    colorHome = colorsLeft, colorAway = colorsRight
)

/** Teams comparator form (possession and passes), placed with a modifier. */
@Composable
fun DrawComparator(
    modifier: Modifier,
    title: String,
    homeData: Float?,
    homeDataTitle: String,
    awayData: Float?,
    awayDataTitle: String,
    homeDataPieData: List<Float>,
    awayDataPieData: List<Float>,
    homePieColors: List<Color>,
    awayPieColors: List<Color>
) = PieChartStatsComparatorTitleCenter(
    modifier = modifier,
    title = title,
    value = homeData, unit = homeDataTitle,
    otherValue = awayData, otherUnit = awayDataTitle,
    values = homeDataPieData, otherValues = awayDataPieData,
    colors = homePieColors, otherColors = awayPieColors,
    showPercent = true
)

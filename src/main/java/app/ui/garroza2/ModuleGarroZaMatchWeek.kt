/*
 * Shows a card that plots a team's league position for each match week as a line chart. The
 * composable keeps one LineChart view per context and reconfigures it through setChartAttributes
 * on every recomposition. It then invalidates the chart and hosts it with AndroidView, between a
 * rotated position label on the left and a match week label below. setChartAttributes turns
 * evolutionStandings rows into (week, position) points and colors the line from an optional hex
 * string, falling back to the theme primary. It also inverts the position axis and fixes both axes
 * to 1..10 when there are no points.
 */
package app.ui.garroza2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.navigation4.hexToColor
import com.weldaria.styles.ui.theme.Theme
import ui.theme.getColors
import ui.theme.getTypography
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.weldaria.maker.common.R
import ads.AppColors
import app.stats.GarroZa

@Composable
fun DisplayModuleGarroZaMatchWeek(
    modifier: Modifier,
    garroZa: GarroZa,
    color: String?
){

    val context = LocalContext.current

    // remember(context) reuses the same chart view across recompositions, so the factory below
    // hosts the exact instance that setChartAttributes configures.
    val mChart = remember(context) { LineChart(context) }

    // Configuration runs on each recomposition, and invalidate makes the already hosted view
    // redraw with the new data.
    setChartAttributes(garroZa, mChart, color)
    mChart.invalidate()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(16.dp)
            .fillMaxHeight(),
        Arrangement.Top
    ) {

        headerGarroZa(stringResource(R.string.match_week_evolution))

        Column(
            modifier = Modifier.padding(top = 12.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {

            Row(
                modifier = Modifier.height(200.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {


                // The .07/.93 weights split the row between this label and the chart; rotating by
                // -90 makes the label read upward along the axis, and softWrap false with Visible
                // overflow keeps it on one line in the narrow slot.
                Text(
                    text = stringResource(R.string.position),
                    modifier = Modifier
                        .weight(.07f)
                        .fillMaxWidth()
                        .rotate(-90f),
                    color = getColors().text.primary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Visible,
                    softWrap = false,
                    style = getTypography().bodyMedium
                )

                Box(
                    modifier = Modifier
                        .weight(.93f)
                ) {
                    AndroidView(
                        factory = { mChart },
                        modifier = Modifier
                            .fillMaxSize()
                    )
                }

            }

            Spacer(modifier = Modifier.height(8.dp))

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start
            ) {

                // With weights .3 and 1.7, the label below starts after 15% of the row width and
                // spans the other 85%, so it sits under the chart rather than under the rotated
                // label.
                Spacer(
                    modifier = Modifier
                        .weight(.3f)
                )



                Text(
                    text = stringResource(R.string.matchweek),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1.7f),
                    color = getColors().text.primary,
                    textAlign = TextAlign.Center,
                    style = getTypography().bodyMedium
                )

            }

        }


    }


}


@Composable
fun setChartAttributes(garroZa: GarroZa, chart: LineChart, color: String?) {

    val rowsEntries: ArrayList<Entry> = ArrayList()


    if(garroZa.evolutionStandings.isNotEmpty()){
        for(row in garroZa.evolutionStandings) {
            // Week goes on x and position on y; for example, week 3 in fifth place becomes
            // Entry(3f, 5f).
            val matchWeek = row.gameweek.week.toFloat()
            val position = row.position.toFloat()
            rowsEntries.add(Entry(matchWeek, position))
        }
    }

    val dataset = LineDataSet(rowsEntries, "")


    // The line, the circle hole and the circle all use the same color, which is the parsed hex
    // value or the theme primary when color is null or does not parse.
    dataset.color = color?.hexToColor()?.toArgb() ?: Theme.colors.primary.main.toArgb()

    dataset.circleHoleColor = color?.hexToColor()?.toArgb() ?: Theme.colors.primary.main.toArgb()

    dataset.setCircleColor(
        color?.hexToColor()?.toArgb() ?: Theme.colors.primary.main.toArgb()
    )


    dataset.lineWidth = 1f

    dataset.setDrawValues(false)

    val dataSets = arrayOf(dataset)

    val data = LineData(*dataSets)

    chart.data = data

    chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
    // With the axis inverted, position 1 is drawn at the top, so a better rank shows higher.
    chart.axisLeft.isInverted = true

    chart.axisRight.isEnabled = false
    chart.description.isEnabled = false
    chart.legend.isEnabled = false

    chart.axisLeft.textColor = getColors().text.primary.toArgb()
    chart.xAxis.textColor = getColors().text.primary.toArgb()

    // A granularity of 1 keeps the tick labels on whole weeks and positions.
    chart.axisLeft.granularity = 1f

    chart.xAxis.granularity = 1f

    // With no points, fixed 1..10 ranges still draw an empty grid.
    if(rowsEntries.isEmpty()){
        chart.xAxis.axisMinimum = 1f

        chart.xAxis.axisMaximum = 10f

        chart.axisLeft.axisMinimum = 1f

        chart.axisLeft.axisMaximum = 10f
    } else {
        // The reset is needed because the chart is reused, so fixed ranges from an earlier empty
        // pass would otherwise stay in place.
        chart.xAxis.resetAxisMinimum()
        chart.xAxis.resetAxisMaximum()
        chart.axisLeft.resetAxisMinimum()
        chart.axisLeft.resetAxisMaximum()
    }
}

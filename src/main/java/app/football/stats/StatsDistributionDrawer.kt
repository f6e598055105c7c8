/*
 * Renders a collapsible pass-distribution section for a player's stats. A header toggles an
 * expanded flag, and when the section is open an animated block shows a chart with a colour-keyed
 * legend, a successful/unsuccessful table and a list of detail counts. Every figure is read from
 * stats by key through findStatValue. The chart and the legend share one largest-first ordering of
 * the four pass counts, so their colours line up, and the same colors list also tints the detail
 * rows.
 */
package app.football.stats

import app.ui.garroza2.chartGarroZa
import app.ui.garroza2.legendChartGarroZa
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import unnamed.ColorHelper
import app.ui.components.ExpandableHeader
import unnamed.NodeSetter
import ui.theme.LocalColors
import com.weldaria.maker.common.R
import ui.theme.typography

/**
 * colors must hold at least four entries, because legend lookups index it by a slice's rank from 0
 * to 3. Its first entry also tints every detail row.
 */
@Composable
fun DisplayStatsDistribution(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>
) {
    // The four counts become the chart's slices; stats itself is only ever read through
    // findStatValue.
    val successfulShortPasses = findStatValue(stats, "successfulShortPasses")
    val unsuccessfulShortPasses = findStatValue(stats, "unsuccessfulShortPasses")
    val successfulLongPasses = findStatValue(stats, "successfulLongPasses")
    val unsuccessfulLongPasses = findStatValue(stats, "unsuccessfulLongPasses")
    // totalPasses is read on its own and used as the denominator for the legend percentages and
    // the overall row; nothing here checks that it equals the sum of the four counts.
    val totalPasses= findStatValue(stats, "totalPasses")
    val statsItems=listOf(successfulShortPasses,unsuccessfulShortPasses,successfulLongPasses,unsuccessfulLongPasses)
    // chartGarroZa receives bare values ordered largest first together with colors, so each legend
    // entry must find its colour from its own rank in that same order.
    val statSorted= statsItems.sortedDescending()
    // linkedMapOf keeps insertion order and sortedByDescending is stable, so tied counts keep this
    // short-then-long order when ranked.
    val mapStats = linkedMapOf(
        "successfulShortPasses" to  successfulShortPasses.toFloat(),
        "unsuccessfulShortPasses" to  unsuccessfulShortPasses.toFloat(),
        "successfulLongPasses" to successfulLongPasses.toFloat(),
        "unsuccessfulLongPasses" to unsuccessfulLongPasses.toFloat()
    )
    // Same descending order as the chart, so each legend entry gets its slice's colour
    val sortedStats = mapStats.entries.sortedByDescending { it.value }
    // remember keeps the flag across recompositions, and the section starts collapsed.
    var expanded by remember { mutableStateOf(false ) }
    val colorScheme = LocalColors.current
    val backgroundModifier = modifier.fillMaxWidth().background(colorScheme.backgroundColor).padding(16.dp)

    Column(modifier = backgroundModifier, verticalArrangement = Arrangement.Top) {
        ExpandableHeader(
            title = stringResource(R.string.distribution),
            rotation = getArrowRotationAgree(expanded)
        ) {
            // Flipping the flag recomposes the section, which updates both the arrow rotation and
            // the visibility target below.
            expanded = !expanded
        }
        val visibleState = rememberVisibilityState(expanded)
        // Assigned on every recomposition so the animated visibility follows each later toggle of
        // expanded, not only the value the state was created with.
        visibleState.targetState = expanded
        AnimatedVisibility(
            visibleState = visibleState,
            enter = getEnterTransition(),
            exit = getExitTransition()
        ) {
            Column(modifier = Modifier, verticalArrangement = Arrangement.Top) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 24.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    val title= stringResource(R.string.passes)
                    // The chart gets totalPasses and the passes title alongside the sorted values
                    // and the colour list.
                    chartGarroZa(statSorted, colors,totalPasses,title)
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(top = 0.dp),
                        verticalArrangement = Arrangement.Top
                    ) {
                       val txtShortOk=stringResource(R.string.short_ok)
                        // Example: with short ok 30, short ko 5, long ok 12 and long ko 8, the
                        // ranking is 30, 12, 8, 5, so this entry gets colors[0] and long ok gets
                        // colors[1]. The -1 fallback to colors[0] applies only if the key were
                        // missing from sortedStats.
                        var idx = sortedStats.indexOfFirst { it.key == "successfulShortPasses" }
                        legendChartGarroZa(txtShortOk,successfulShortPasses,percentOf(successfulShortPasses,totalPasses),colors[if(idx==-1) 0 else idx])
                        val txtShortKo=stringResource(R.string.short_ko)
                        idx = sortedStats.indexOfFirst { it.key == "unsuccessfulShortPasses" }
                        legendChartGarroZa(txtShortKo,unsuccessfulShortPasses,percentOf(unsuccessfulShortPasses,totalPasses),colors[if(idx==-1) 0 else idx])
                        val txtLongOk= stringResource(R.string.long_ok)
                        idx = sortedStats.indexOfFirst { it.key == "successfulLongPasses" }
                        legendChartGarroZa(txtLongOk,successfulLongPasses,percentOf(successfulLongPasses,totalPasses),colors[if(idx==-1) 0 else idx])

                        val txtLongKo=stringResource(R.string.long_ko)
                        idx = sortedStats.indexOfFirst { it.key == "unsuccessfulLongPasses" }
                        legendChartGarroZa(txtLongKo,unsuccessfulLongPasses,percentOf(unsuccessfulLongPasses,totalPasses),colors[if(idx==-1) 0 else idx])
                    }
                }
                Column(
                    modifier = Modifier.padding(top = 24.dp, bottom = 24.dp),
                    verticalArrangement = Arrangement.Top
                ) {

                    val txtTitle=stringResource(R.string.passes)
                    displayCardsStatPlayer(txtTitle)

                    val titleRow=stringResource(R.string.long_passes)
                    var successful=findStatValue(stats, "successfulLongPasses")
                    // The success share here is taken over long attempts only, not totalPasses:
                    // with 12 successful and 8 unsuccessful long passes the call is percentOf(12,
                    // 20).
                    rowComplexTableStatsPlayer(titleRow, successfulLongPasses, unsuccessfulLongPasses, percentOf(successfulLongPasses,successful+findStatValue(stats, "unsuccessfulLongPasses")))
                    val titleRow2=stringResource(R.string.short_passes)
                    // Same per-category share for short passes, taken over short attempts only.
                    successful=findStatValue(stats, "successfulShortPasses")
                    rowComplexTableStatsPlayer(titleRow2, successfulShortPasses, unsuccessfulShortPasses, percentOf(successfulShortPasses,successful+findStatValue(stats, "unsuccessfulShortPasses")))


                    val titleRow3=stringResource(R.string.total)
                    // Combined counts across both lengths for the overall row.
                    val successfulPasses=findStatValue(stats, "successfulLongPasses")+findStatValue(stats, "successfulShortPasses")
                    val unSuccessfulPasses=findStatValue(stats, "unsuccessfulLongPasses")+ findStatValue(stats, "unsuccessfulShortPasses")
                    // Unlike the two rows above, the overall share is taken against totalPasses,
                    // not against the successful plus unsuccessful sum; with the example counts
                    // this is percentOf(42, totalPasses).
                    val percentTotal=percentOf(findStatValue(stats, "successfulLongPasses")+findStatValue(stats, "successfulShortPasses"),totalPasses)
                    rowComplexTableStatsPlayer(titleRow3, successfulPasses, unSuccessfulPasses, percentTotal,true,true)
                }
                // Detail rows show one count each with no second value, and all of them use
                // colors[0].
                Column(modifier = Modifier.padding(top = 12.dp, bottom = 24.dp), verticalArrangement = Arrangement.Top) {
                   Row(modifier=Modifier.fillMaxWidth().padding(horizontal = 8.dp),horizontalArrangement = Arrangement.Start){
                       Text(stringResource(R.string.detail), modifier = Modifier.weight(1.5f), color = ColorHelper.textColor(), style = typography.sectionTitle)

                    }
                    Divider(modifier = Modifier.padding(vertical = 12.dp), color = NodeSetter.dividerColor())

                    rowSimpleTableStatsPlayer(stringResource(R.string.to_the_hole),findStatValue(stats, "keyPasses"),null,color = colors[0])

                    rowSimpleTableStatsPlayer(stringResource(R.string.total_forward),findStatValue(stats, "forwardPasses"),null,color = colors[0])
                    rowSimpleTableStatsPlayer(stringResource(R.string.total_backwards), findStatValue(stats, "backwardPasses"),null,color = colors[0])

                    rowSimpleTableStatsPlayer(stringResource(R.string.total_right_side), findStatValue(stats, "rightsidePasses"),null,color = colors[0])
                    rowSimpleTableStatsPlayer(stringResource(R.string.total_left_side), findStatValue(stats, "leftsidePasses"),null,color = colors[0])
                    // isLast = true is set only on the final row of the detail list.
                    rowSimpleTableStatsPlayer(stringResource(R.string.corners_taken), findStatValue(stats, "cornersTaken"),null,isLast = true,color = colors[0])
                }
            }
        }
    }
}

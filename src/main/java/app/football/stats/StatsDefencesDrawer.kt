/*
 * Shows a player's defensive statistics in a card that starts collapsed and opens when its header
 * is tapped. Four defensive values (blocked shots, interceptions, recoveries, clearances) are read
 * from `stats` by key and ranked largest first. The ranked values go to the chart. Each legend
 * entry takes its colour from its key's rank and its percentage from `totalActions`, which sums
 * the same four values. Below these, `tacklesWon`/`tacklesLost` and ground and aerial duel counts
 * fill two tables, all read from the same `stats` object.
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

import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

import app.ui.components.ExpandableHeader

@Composable
fun DisplayStatsDefences(
    modifier: Modifier,
    stats: Any,
    colors: List<Color>
) {
    // Starts false so the body is hidden on first composition. `remember` keeps the flag across
    // recompositions, and the header's click handler is the only place that flips it.
    var expanded by remember { mutableStateOf(false) }

    val blockedShots = stats.findStatValue("blockedShots")
    val interceptions = stats.findStatValue("interceptions")
    val recoveries = stats.findStatValue("recoveries")
    val totalClearances = stats.findStatValue("totalClearances")

    val allValues = listOf(blockedShots, interceptions, recoveries, totalClearances)
    // Plain descending values for the chart. `sortedDescending` is stable, so equal values keep
    // the order of `allValues`.
    val sortedAll = allValues.sortedDescending()

    // A linked map keeps insertion order, so when values tie, `sortedByDescending` (also stable)
    // ranks them in this key order. For example, 3, 7, 7, 1 ranks interceptions 0, recoveries 1,
    // blockedShots 2 and totalClearances 3.
    val mapValues = linkedMapOf(
        "blockedShots" to blockedShots,
        "interceptions" to interceptions,
        "recoveries" to recoveries,
        "totalClearances" to totalClearances
    )
    mapValues.toList()

    // Entries ordered by value, largest first; the position picks the legend colour
    val sortedEntries = mapValues
        .entries
        .sortedByDescending { it.value }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Theme.colors.backgroundColor)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        ExpandableHeader(
            title = stringResource(R.string.defensive),
            rotation = getArrowRotationAgree(expanded),
            onClickExpandCard = { expanded = !expanded }
        )

        // The transition state is fetched on every composition and then pointed at the current
        // `expanded` value, so toggling the header moves `AnimatedVisibility` toward shown or
        // hidden with the given enter and exit transitions.
        val visibleState = getTransitionState(expanded)
        visibleState.targetState = expanded

        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier,
            enter = getEnterTransition(),
            exit = getExitTransition()
        ) {
            Column {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 8.dp, top = 24.dp),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Receives the four values in descending order, the palette, and the
                    // recoveries value with its label.
                    chartGarroZa(
                        sortedAll,
                        colors,
                        recoveries,
                        stringResource(R.string.recoveries)
                    )
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 0.dp)
                    ) {
                        // The entry's position in `sortedEntries` (0 to 3) picks its colour, so
                        // `colors` must hold at least four entries or the lookup throws. Every key
                        // is in the map, so `indexOfFirst` finds it and the -1 fallback to
                        // `colors[0]` is not taken.
                        val indexRustle = sortedEntries.indexOfFirst { it.key == "blockedShots" }
                        // The denominator is recomputed by `totalActions(stats)` for each of the
                        // four legend rows. With the values 3, 7, 7, 1, blocked shots is 3 of 18
                        // and uses `colors[2]`.
                        legendChartGarroZa(
                            stringResource(R.string.blocked_shots),
                            blockedShots,
                            percentOf(blockedShots, totalActions(stats)),
                            colors[if (indexRustle == -1) 0 else indexRustle]
                        )

                        // Same ranking lookup as for blocked shots. In the example, interceptions
                        // ranks 0 and gets `colors[0]`.
                        val indexInterceptions = sortedEntries.indexOfFirst { it.key == "interceptions" }
                        legendChartGarroZa(
                            stringResource(R.string.interceptions),
                            interceptions,
                            percentOf(interceptions, totalActions(stats)),
                            colors[if (indexInterceptions == -1) 0 else indexInterceptions]
                        )

                        val indexRecoveries = sortedEntries.indexOfFirst { it.key == "recoveries" }
                        legendChartGarroZa(
                            stringResource(R.string.recoveries),
                            recoveries,
                            percentOf(recoveries, totalActions(stats)),
                            colors[if (indexRecoveries == -1) 0 else indexRecoveries]
                        )

                        val indexTotalClearances = sortedEntries.indexOfFirst { it.key == "totalClearances" }
                        legendChartGarroZa(
                            stringResource(R.string.clearances),
                            totalClearances,
                            percentOf(totalClearances, totalActions(stats)),
                            colors[if (indexTotalClearances == -1) 0 else indexTotalClearances]
                        )
                    }
                }

                Text(
                    text = stringResource(R.string.tackles_blocking) + ":",
                    modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
                    color = Theme.colors.textColor,
                    style = Theme.typography.body
                )
                Column(
                    modifier = Modifier.padding(top = 12.dp, bottom = 24.dp)
                ) {
                    // Both tackle rows use `colors[0]` regardless of value, and the third
                    // positional argument is passed as null.
                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.successful),
                        value = stats.findStatValue("tacklesWon"),
                        null,
                        color = colors[0]
                    )

                    rowSimpleTableStatsPlayer(
                        label = stringResource(R.string.unsuccessful),
                        value = stats.findStatValue("tacklesLost"),
                        null,
                        color = colors[0]
                    )
                }

                Column(
                    modifier = Modifier.padding(top = 12.dp, bottom = 24.dp)
                ) {
                    headerComplexTableStatsPlayer(stringResource(R.string.duels))
                    // The won and lost ground duel counts fill the first two cells, and the share
                    // column is ground duels out of all duels as computed by `percentOf`.
                    rowComplexTableStatsPlayer(
                        typeSkill = stringResource(R.string.hand_to_hand),
                        successfulPasses = stats.findStatValue("groundDuelsWon"),
                        unsuccessfulPasses = stats.findStatValue("groundDuelsLost"),
                        percentagePasses = percentOf(
                            stats.findStatValue("groundDuels"),
                            stats.findStatValue("duels")
                        )
                    )

                    // The aerial row mirrors the ground row against the same `duels` total, and
                    // `isLastRow` marks it as the table's final row.
                    rowComplexTableStatsPlayer(
                        typeSkill = stringResource(R.string.aerial),
                        successfulPasses = stats.findStatValue("aerialDuelsWon"),
                        unsuccessfulPasses = stats.findStatValue("aerialDuelsLost"),
                        percentagePasses = percentOf(
                            stats.findStatValue("aerialDuels"),
                            stats.findStatValue("duels")
                        ),
                        isLastRow = true
                    )
                }
            }
        }
    }
}

/**
 * Adds the four values shown in the legend, in legend order, and returns the sum as a Float. It
 * serves as the denominator for each legend percentage, so the four shares are measured against
 * the same total. For example, 3 + 7 + 7 + 1 gives 18.
 */
fun totalActions(stats: Any): Float {
    val v1 = stats.findStatValue("blockedShots")
    val v2 = v1 + stats.findStatValue("interceptions")
    val v3 = v2 + stats.findStatValue("recoveries")
    val v4 = v3 + stats.findStatValue("totalClearances")

    return v4
}

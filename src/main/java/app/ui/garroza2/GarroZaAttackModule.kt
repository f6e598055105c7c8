/*
 * Builds an attack-statistics card for one team from the team stats inside a GarroZa value. Each
 * figure is read from that stats object by a string key. The card shows a header, then a pie chart
 * that splits total shots into on-target shots and the rest, with a legend row for each slice.
 * Below that is a four-row table. When a team color hex is given, it colors the on-target slice
 * and its legend entry. The same value is passed to every table row as its text color.
 */
package app.ui.garroza2

import ads.AppColors.cardBackground
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation4.hexToColor
import app.stats.GarroZa
import com.weldaria.maker.common.R
import ui.theme.getColors

/**
 * Nothing is remembered between recompositions, so every value is recomputed from garroZa each
 * time this runs.
 */
@Composable
fun displayGarroZaAttack(
    modifier: Modifier,
    garroZa: GarroZa,
    teamId: String,
    teamColor: String?
) {

    // Every figure shown below comes from this single stats object, looked up by key.
    val teamStats = garroZa.teamStats.stats
    val totalGoals = teamStats.getStatValue("goals")
    // The zero check on this count protects the division below, so a team with no games gets 0
    // shots per match instead of dividing by zero.
    val totalGamePlayed = teamStats.getStatValue("gamesPlayed")
    // Shots divided by games played, for example 30 shots over 15 games gives 2. This value is
    // shown in the first table row.
    val attackMeanPerMatch = if (totalGamePlayed > 0) (teamStats.getStatValue("totalShots") / totalGamePlayed) else 0f

    // The outer card is full width with the card background and 16dp inner padding, and it stacks
    // the header, chart row and table in that order.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(cardBackground())
            .padding(16.dp)
    ) {
        // Header
        headerGarroZa(heading = stringResource(R.string.attack))
        // Statistics Content
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // Shooting Stats
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 24.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Pie chart
                val shootingColors =
                    listOf(
                        teamColor?.hexToColor() ?: getColors().chart.primary,
                        getColors().chart.secondary
                    )
                // The slices are on-target shots and the remainder of total shots, so they add up
                // to the total passed in. For example, 30 shots with 12 on target gives slices of
                // 12 and 18. Colors match slices by index: the team or primary color first, then
                // secondary. The legend below uses the same order so each entry matches its slice.
                chartGarroZa(
                    list = listOf(
                        teamStats.getStatValue("shotsOnTarget"),
                        teamStats.getStatValue("totalShots") - teamStats.getStatValue("shotsOnTarget")
                    ),
                    colors = shootingColors,
                    total = teamStats.getStatValue("totalShots"),
                    label = stringResource(R.string.shooting)
                )

                // Legend
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // On goal
                    legendChartGarroZa(
                        label = stringResource(R.string.on_goal),
                        value = teamStats.getStatValue("shotsOnTarget"),
                        percentage = percentage(
                            teamStats.getStatValue("shotsOnTarget"),
                            teamStats.getStatValue("totalShots")
                        ),
                        color = teamColor?.hexToColor() ?: getColors().chart.primary
                    )

                    // Other
                    legendChartGarroZa(
                        label = stringResource(R.string.other),
                        value = teamStats.getStatValue("totalShots") - teamStats.getStatValue(
                            "shotsOnTarget"
                        ),
                        percentage = percentage(
                            teamStats.getStatValue("totalShots") - teamStats.getStatValue(
                                "shotsOnTarget"
                            ),
                            teamStats.getStatValue("totalShots")
                        ),
                        color = getColors().chart.secondary
                    )
                }
            }
        }

        // The table section sits under the chart, with 24dp of space above it and 12dp below.
        Column(
            modifier = Modifier
                .padding(
                    top = 24.dp,
                    bottom = 12.dp
                )
        ) {

            // This is the only row that shows a derived value instead of a stored stat.
            rowGoalTableGarroZa(
                label = stringResource(R.string.shots_per_match),
                value = attackMeanPerMatch,
                textColor = teamColor
            )
            // Total shots is the same value used as the pie chart total.
            rowGoalTableGarroZa(
                label = stringResource(R.string.total_shots),
                value = teamStats.getStatValue("totalShots"),
                textColor = teamColor
            )

            // Shots on target is the same count as the first pie slice and its legend entry.
            rowGoalTableGarroZa(
                label = stringResource(R.string.shots_on_target),
                value = teamStats.getStatValue("shotsOnTarget"),
                textColor = teamColor
            )

            // Accuracy is read as its own stored stat, not computed from the two shot counts, and
            // it is the only row that passes isPercentage = true.
            rowGoalTableGarroZa(
                label = stringResource(R.string.shot_accuracy),
                value = teamStats.getStatValue("shootingAccuracy"),
                isPercentage = true,
                textColor = teamColor
            )
        }
    }

}

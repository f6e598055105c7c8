/*
 * Builds a Compose scoreboard panel for one team from the stats held in a GarroZa object.
 * displayModuleGarroZaScoreBoard reads six numeric stats once per composition and passes them to
 * three sections stacked in one column: a card grid of match counts, a won/drawn/lost chart with a
 * legend, and a goals comparison with a breakdown table. The optional teamNumber string is turned
 * into a colour with hexToColor wherever a section needs the team's colour. When teamNumber is
 * null, the chart and the legend dots fall back to theme colours. The order of the calls in the
 * column is the order on screen.
 */
package app.ui.garroza2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation4.hexToColor
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import app.stats.GarroZa
import com.weldaria.maker.common.R
import stats.displayStat

@Composable
fun displayModuleGarroZaScoreBoard(
    modifier: Modifier,
    garroZa: GarroZa,
    teamId: String,
    teamNumber: String?,
) {
    // All six values are Floats read by key. The same gamesPlayed value is both the headline count
    // and the denominator for the chart percentages.
    val teamStats = garroZa.teamStats.stats
    val gamesPlayed = teamStats.getStatValue("gamesPlayed")
    val gamesWon = teamStats.getStatValue("won")
    // The "drawn" stat is carried under the names games1X and x in the child composables.
    val games1X = teamStats.getStatValue("drawn")
    val gamesLost = teamStats.getStatValue("lost")
    val goals = teamStats.getStatValue("goals")
    val goalsConceded = teamStats.getStatValue("goalsConceded")

    // fillMaxWidth comes before background so the panel colour spans the full width. The
    // horizontal padding then insets every section by 16dp.
    Column (
        modifier = modifier
            .fillMaxWidth()
            .background(getColors().onPrimary.secondary)
            .padding(horizontal = 16.dp)
    ) {
        subtitleGarroZa(stringResource(R.string.scoreboard_dynamics))
        subtitleGarroZa(
            subtitle = stringResource(R.string.total_matches_played),
            modifier = Modifier.padding(top = 12.dp)
        )
        // Only the total card takes this modifier, so the row of three cards below it gets no
        // vertical padding from here.
        DisplayTotalMatchesPlayed(
            modifier = Modifier.padding(vertical = 12.dp),
            gamesPlayed = gamesPlayed,
            gamesWon = gamesWon,
            games1X = games1X,
            gamesLost = gamesLost,
        )
        subtitleGarroZa(
            subtitle = stringResource(R.string.matches_scored_vs_conceded),
            modifier = Modifier.padding(top = 16.dp)
        )
        // No modifier is passed, so this section spaces itself with its own 24dp top padding.
        DisplayMatchesScoredVsConceded(
            totalMatches = gamesPlayed,
            won = gamesWon,
            x = games1X,
            lost = gamesLost,
            teamNumber = teamNumber,
        )
        subtitleGarroZa(
            subtitle = stringResource(R.string.goals),
            modifier = Modifier.padding(top = 24.dp)
        )
        // teamStats is passed whole because the breakdown rows read further keys that are not
        // fetched above.
        DisplayGoals(
            goals = goals,
            goalsConceded = goalsConceded,
            teamStats = teamStats,
            teamNumber = teamNumber,
        )
    }
}

@Composable
fun DisplayTotalMatchesPlayed(
    modifier: Modifier,
    gamesPlayed: Float,
    gamesWon: Float,
    games1X: Float,
    gamesLost: Float
) {
    // This column and the row after it are emitted as two siblings with no wrapper. They stack in
    // the caller's column, and the modifier parameter styles only this first card.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(getObjectStyle().corners.medium))
            .background(getColors().textColor)
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // NaN is checked first because Kotlin turns NaN.toInt() into 0. With the check, a NaN
        // count shows "0.0", while any other value is truncated toward zero, so 12.7 shows as
        // "12".
        Text(
            text = if (gamesPlayed.isNaN()) "0.0" else gamesPlayed.toInt().toString(),
            color = getColors().onSurface,
            style = getTypography().headline,
        )
        Text(
            text = stringResource(R.string.matches),
            color = getColors().onSurface.copy(alpha = 0.7f),
            style = getTypography().label
        )
    }
    // Each card has weight 1f, so the three split the width equally. The 4dp outer paddings add up
    // to 8dp gaps between neighbours and leave none at the outer edges.
    Row(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Padding placed before clip and background acts as a margin outside the card, while the
        // vertical padding after background lies inside it.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = 4.dp)
                .clip(RoundedCornerShape(getObjectStyle().corners.medium))
                .background(getColors().textColor)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = if (gamesWon.isNaN()) "0.0" else gamesWon.toInt().toString(),
                color = getColors().onSurface,
                style = getTypography().headline,
            )
            Text(
                text = stringResource(R.string.matches_won),
                color = getColors().onSurface.copy(alpha = 0.7f),
                style = getTypography().label
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 4.dp)
                .clip(RoundedCornerShape(getObjectStyle().corners.medium))
                .background(getColors().textColor)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = if (games1X.isNaN()) "0.0" else games1X.toInt().toString(),
                color = getColors().onSurface,
                style = getTypography().headline,
            )
            Text(
                text = stringResource(R.string.matches_drawn),
                color = getColors().onSurface.copy(alpha = 0.7f),
                style = getTypography().label
            )
        }
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 4.dp)
                .clip(RoundedCornerShape(getObjectStyle().corners.medium))
                .background(getColors().textColor)
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = if (gamesLost.isNaN()) "0.0" else gamesLost.toInt().toString(),
                color = getColors().onSurface,
                style = getTypography().headline,
            )
            Text(
                text = stringResource(R.string.matches_lost),
                color = getColors().onSurface.copy(alpha = 0.7f),
                style = getTypography().label
            )
        }
    }
}

@Composable
fun DisplayMatchesScoredVsConceded(
    totalMatches: Float,
    won: Float,
    x: Float,
    lost: Float,
    teamNumber: String?,
) {
    Column {
        // The chart sits first, and the legend column fills the width left after it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 8.dp, top = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The colours are listed in the same order as the won, drawn and lost values passed
            // with them to chartGarroZa. Reordering one list without the other pairs values
            // with the wrong colours.
            val colors = listOf(
                teamNumber?.hexToColor() ?: getColors().onPrimary.error,
                getColors().onPrimary.tertiary,
                getColors().onPrimary.secondary,
            )

            // Values, colours and total go in as separate arguments, and nothing here checks that
            // won, x and lost add up to totalMatches.
            chartGarroZa(listOf(won, x, lost), colors, totalMatches)
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Each legend row divides by the same totalMatches; for example, 6 won of 10
                // played gives percentage(6f, 10f). How a zero or NaN total comes out is left to
                // percentage.
                legendChartGarroZa(
                    label = stringResource(R.string.matches_won),
                    value = won,
                    percentage = percentage(won, totalMatches),
                    color = teamNumber?.hexToColor() ?: getColors().onPrimary.error
                )
                legendChartGarroZa(
                    label = stringResource(R.string.matches_drawn),
                    value = x,
                    percentage = percentage(x, totalMatches),
                    color = getColors().onPrimary.tertiary
                )
                legendChartGarroZa(
                    label = stringResource(R.string.matches_lost),
                    value = lost,
                    percentage = percentage(lost, totalMatches),
                    color = getColors().onPrimary.secondary
                )
            }
        }
    }
}

@Composable
fun DisplayGoals(
    goals: Float,
    goalsConceded: Float,
    teamStats: Any,
    teamNumber: String?,
) {
    Column {
        // The first argument is null. Goals go on the left side with the team colour, which is
        // null when teamNumber is null, and conceded goals go on the right.
        displayStat(
            null,
            goals,
            goalsConceded,
            leftColor = teamNumber?.hexToColor(),
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This dot marks scored goals in the team colour. Its fallback is background.tertiary
            // rather than the error colour the chart uses.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(teamNumber?.hexToColor() ?: getColors().background.tertiary)
            )
            Text(
                text = stringResource(R.string.Scored),
                color = getColors().onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().label,
                modifier = Modifier.padding(start = 8.dp, end = 16.dp)
            )
            // The conceded dot uses background.primary whatever teamNumber is.
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(getColors().background.primary)
            )
            Text(
                text = stringResource(R.string.conceded),
                color = getColors().onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().label,
                modifier = Modifier.padding(start = 8.dp)
            )
        }
        // Each row reads its own key from teamStats and receives teamNumber as the raw string
        // rather than a converted colour.
        Column(
            modifier = Modifier.padding(vertical = 12.dp)
        ) {
            rowGoalTableGarroZa(
                label = stringResource(R.string.home_goals),
                value = teamStats.getStatValue("homeGoals"),
                textColor = teamNumber
            )
            rowGoalTableGarroZa(
                label = stringResource(R.string.away_goals),
                value = teamStats.getStatValue("awayGoals"),
                textColor = teamNumber
            )
            rowGoalTableGarroZa(
                label = stringResource(R.string.penalty_kick),
                value = teamStats.getStatValue("penaltyGoals"),
                textColor = teamNumber
            )
            // Only this last row sets hideDivider. When rows are added, keep the flag on whichever
            // row ends the table.
            rowGoalTableGarroZa(
                label = stringResource(R.string.headed),
                value = teamStats.getStatValue("headedGoals"),
                textColor = teamNumber,
                hideDivider = true
            )
        }
    }
}

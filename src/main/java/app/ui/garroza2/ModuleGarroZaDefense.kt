/*
 * Builds the team's defense card from a surface-coloured column padded 16dp, with a localized
 * header over an inner column of six label/value rows. Most rows show one stat looked up with
 * getStatValue. Goals conceded per match is a ratio of two looked-up figures, and tackles is the
 * sum of two keys. Every row hands textColor on to rowGoalTableGarroZa, and only the last one sets
 * the fourth flag to true.
 */
package app.ui.garroza2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.stats.GarroZa
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

/**
 * Shows the team's defensive figures as a header and then a table of rows. Every value is read by
 * key from garroZa.teamStats.stats.
 */
@Composable fun DisplayModuleGarroZaDefense(
    modifier: Modifier,
    garroZa: GarroZa,
    teamId: String,
    textColor: String?
) {

    // The stats map is read once here, and every lookup below shares it.
    val stats = garroZa.teamStats.stats
    // Goals conceded and games played are fetched before any layout, because the first row needs
    // both of them to form its ratio.
    val goalsConceded = getStatValue(stats, "goalsConceded")
    val gamesPlayed = getStatValue(stats, "gamesPlayed")

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Theme.colors.background.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {

        headerGarroZa(heading = stringResource(id = R.string.defense))

        Column(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {

            //////////// ROW ////////////////////////////////////////////////

            val heading = stringResource(id = R.string.conceded_goals_per_match)
            // The division only runs when at least one game was played, so a team with no games
            // shows 0 and never divides by zero. For example, 12 conceded in 8 games gives 1.5.
            val value = if (gamesPlayed > 0) (goalsConceded / gamesPlayed) else 0f
            rowGoalTableGarroZa(heading, value, false, false, textColor)

            //////////// ROW ////////////////////////////////////////////////

            val heading1 = stringResource(id = R.string.clearances)
            val value1 = getStatValue(stats, "totalClearances")
            rowGoalTableGarroZa(heading1, value1, false, false,
                textColor)

            //////////// ROW ////////////////////////////////////////////////

            val heading2 = stringResource(id = R.string.tackles)
            // Tackles are won plus lost, so 10 won and 4 lost shows 14.
            val value2 = getStatValue(stats, "tacklesWon") +
                    getStatValue(stats, "tacklesLost")
            rowGoalTableGarroZa(heading2, value2, false, false,
                textColor)

            //////////// ROW ////////////////////////////////////////////////

            val heading3 = stringResource(id = R.string.blocked_shots_ss)
            val value3 = getStatValue(stats, "blockedShots")
            rowGoalTableGarroZa(heading3, value3, false, false,
                textColor)

            //////////// ROW ////////////////////////////////////////////////

            val heading4 = "%" + stringResource(id = R.string.tackles_successful)
            // This value is shown as it is stored, and the percent sign is added only to the
            // heading text.
            val value4 = getStatValue(stats, "tackleSuccess")
            rowGoalTableGarroZa(heading4, value4, false, false,
                textColor)

            //////////// ROW ////////////////////////////////////////////////

            val heading5 = stringResource(id = R.string.saves)
            val value5 = getStatValue(stats, "interceptions")
            // As the final row of the table, this call passes true as its fourth argument, where
            // every earlier row passes false.
            rowGoalTableGarroZa(heading5, value5, false, true,
                textColor)

        }

    }

}

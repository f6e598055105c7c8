/*
 * Builds the team's discipline card with a localized header, then a card summary and a table of
 * six rows. The yellow and red card counts go straight to cardsGarroZa. The rows cover fouls,
 * offsides, penalties and handballs, each read by key through getStatValue. The composable holds
 * no state and recomputes every value on each composition from the GarroZa passed in.
 */
package app.ui.garroza2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.stats.GarroZa
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

/**
 * The textColor parameter reaches only the table rows, and cardsGarroZa is given just the two
 * counts.
 */
@Composable fun DisplayModuleGarroZaDiscipline(
    modifier: Modifier,
    garroZa: GarroZa,
    textColor: String?
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Theme.colors.background.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top
    ) {

        headerGarroZa(heading = stringResource(id = R.string.discipline))

        // Only the teamStats holder is kept here, and each lookup below reads its stats map again.
        val stats = garroZa.teamStats

        //////////// CARDS ROW ////////////////////////////////////////////////

        val yellowCards = getStatValue(stats.stats, "yellowCards")
        // Red cards come from the totalRedCards key while yellow cards come from yellowCards.
        val redCards = getStatValue(stats.stats, "totalRedCards")
        cardsGarroZa(yellowCards, redCards)

        //////////// TABLE ROWS ////////////////////////////////////////////////

        Column(
            modifier = Modifier.padding(top = 36.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.Top
        ) {

            //////////// ROW  ////////////

            val heading1 = stringResource(id = R.string.fouls_received)
            // Fouls won by the team are listed under the heading for fouls received.
            val value1 = getStatValue(stats.stats, "totalFoulsWon")
            rowGoalTableGarroZa(heading1, value1, false, false,
                textColor)

            //////////// ROW  ////////////

            val heading2 = stringResource(id = R.string.fouls_committed)
            val value2 = getStatValue(stats.stats, "totalFoulsConceded")
            rowGoalTableGarroZa(heading2, value2, false, false,
                textColor)

            //////////// ROW  ////////////

            val heading3 = stringResource(id = R.string.offsides)
            val value3 = getStatValue(stats.stats, "offsides")
            rowGoalTableGarroZa(heading3, value3, false, false,
                textColor)


            //////////// ROW  ////////////

            val heading4 = stringResource(id = R.string.penalties_received)
            // The penaltiesTaken key fills the row headed as penalties received.
            val value4 = getStatValue(stats.stats, "penaltiesTaken")
            rowGoalTableGarroZa(heading4, value4, false, false,
                textColor)

            //////////// ROW  ////////////

            val heading5 = stringResource(id = R.string.penalties_committed)
            val value5 = getStatValue(stats.stats, "penaltiesConceded")
            rowGoalTableGarroZa(heading5, value5, false, false, textColor)

            //////////// ROW  ////////////

            val heading6 = stringResource(id = R.string.handballs_committed)
            val value6 = getStatValue(stats.stats, "handballsConceded")
            // Only this last row passes true as the fourth argument to rowGoalTableGarroZa.
            rowGoalTableGarroZa(heading6, value6, false, true, textColor)

        }

    }

}

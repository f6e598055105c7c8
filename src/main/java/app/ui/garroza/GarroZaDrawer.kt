package app.ui.garroza

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.stats.GarroZa
import app.ui.garroza2.DisplayModuleGarroZaDefense
import app.ui.garroza2.DisplayModuleGarroZaDiscipline
import app.ui.garroza2.DisplayModuleGarroZaMatchWeek
import app.ui.garroza2.displayModuleGarroZaScoreBoard
import app.ui.garroza2.displayGarroZaAttack
import app.ui.garroza2.displayGarroZaTeamCompetitionAverage
import app.ui.garroza2.displayGarroZaTeamPlay

/**
 * Composable racchiudente le statistiche singole di una squadra
 * @param garroZa GarroZa, statistiche singole di una squadra
 * @param teamId     String, ID della squadra di cui si stanno visualizzando le statistiche.
 * @param statsKey   String, chiave per le statistiche da visualizzare
 * @param modifier Modifier, modifiche da applicare al layout
 */
@Composable
fun GarroZaDrawer(
    garroZa: GarroZa,
    teamId: String,
    statsKey: String?,
    modifier: Modifier
) {
    // Colonna scorrevole con i moduli delle statistiche
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column scrolls and measures its children with unbounded height, so no module here
        // may hold its own vertically scrolling lazy list, which Compose rejects at measure time.
        // Call order is the on-screen order, each module spaced by 16dp top padding.
        DisplayModuleGarroZaMatchWeek(
            Modifier.padding(top = 16.dp),
            garroZa,
            statsKey
        )

        displayModuleGarroZaScoreBoard(
            Modifier.padding(top = 16.dp),
            garroZa,
            teamId,
            statsKey
        )

        DisplayModuleGarroZaDefense(
            Modifier.padding(top = 16.dp),
            garroZa,
            teamId,
            statsKey
        )

        displayGarroZaAttack(
            Modifier.padding(top = 16.dp),
            garroZa,
            teamId,
            statsKey
        )

        // Match week, team play and discipline are the only modules without teamId; statsKey,
        // possibly null, reaches every module unchanged.
        displayGarroZaTeamPlay(Modifier.padding(top = 16.dp), garroZa, statsKey)

        // Statistiche disciplinari
        DisplayModuleGarroZaDiscipline(
            Modifier.padding(top = 16.dp),
            garroZa,
            statsKey
        )

        displayGarroZaTeamCompetitionAverage(
            Modifier.padding(top = 16.dp),
            garroZa,
            teamId,
            statsKey
        )
    }
}

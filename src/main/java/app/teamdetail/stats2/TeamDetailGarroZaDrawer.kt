/*
 * Displays one team's stats for an edition. An effect asks the view model to fetch the stats, and
 * the composable reads the view model's state on each composition. It shows a progress bar while
 * loading, then stacks the modules in a column once a Right value with content arrives.
 */
package app.teamdetail.stats2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.ui.components.ProgressBarModule
import app.ui.garroza.GarroZaViewModel
import app.ui.garroza2.DisplayModuleGarroZaDefense
import app.ui.garroza2.DisplayModuleGarroZaDiscipline
import app.ui.garroza2.DisplayModuleGarroZaMatchWeek
import app.ui.garroza2.displayGarroZaAttack
import app.ui.garroza2.displayGarroZaTeamCompetitionAverage
import app.ui.garroza2.displayGarroZaTeamPlay
import app.ui.garroza2.displayModuleGarroZaScoreBoard

/**
 * Shows the single-team stats modules for one edition, or a progress bar while they load. The
 * view model reads the team and the season mode from the route; [matchId] is the team whose
 * figures the modules pick out.
 */
@Composable
fun TeamDetailGarroZaDrawer(
    modifier: Modifier,
    matchId: String,
    season: String?,
    editionId: String,
    viewModel: GarroZaViewModel = hiltViewModel(),
) {
    // Keyed on editionId only, so stats reload when the edition changes, not on recomposition.
    LaunchedEffect(editionId) {
        viewModel.getGarroZa(editionId)
    }

    // Loading is checked before any result, so a reload shows the progress bar again even when
    // earlier stats exist.
    val state = viewModel.getUiState()

    if (state.loading) {
        ProgressBarModule()
        return
    }
    // A Left result draws nothing and shows no message.
    when (val result = state.garroZa) {
        is Either.Left -> Unit
        is Either.Right -> {
            // A Right that holds null also ends with nothing drawn.
            val garroZa = result.value ?: return
            Column(
                modifier = modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top
            ) {
                // With no evolution standings, the scoreboard becomes the first module but keeps
                // its 16 dp top padding.
                if (garroZa.evolutionStandings.isNotEmpty())
                    DisplayModuleGarroZaMatchWeek(modifier = Modifier, garroZa = garroZa, color = null)

                // The scoreboard, defense, attack and competition-average modules receive matchId
                // as teamId, while team play and discipline receive no team id; every color
                // argument is null.
                displayModuleGarroZaScoreBoard(modifier = Modifier.padding(top = 16.dp), garroZa = garroZa, teamId = matchId, teamNumber = null)

                DisplayModuleGarroZaDefense(modifier = Modifier.padding(top = 16.dp), garroZa = garroZa, teamId = matchId, textColor = null)

                displayGarroZaAttack(modifier = Modifier.padding(top = 16.dp), garroZa = garroZa, teamId = matchId, teamColor = null)

                displayGarroZaTeamPlay(modifier = Modifier.padding(top = 16.dp), garroZa = garroZa, hexTextColor = null)

                DisplayModuleGarroZaDiscipline(modifier = Modifier.padding(top = 16.dp), garroZa = garroZa, textColor = null)

                displayGarroZaTeamCompetitionAverage(modifier = Modifier.padding(top = 16.dp), garroZa = garroZa, teamId = matchId, hexTextColor = null)
            }
        }
    }
}

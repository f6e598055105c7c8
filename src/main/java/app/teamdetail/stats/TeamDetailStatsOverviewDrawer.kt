/*
 * Draws a team's stats overview from GarroZaViewModel: a launched effect requests data for source,
 * then the current UI state selects a progress bar, a score board with an optional classification
 * table, or the Left branch.
 */
package app.teamdetail.stats

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.either.Either
import app.ui.components.ProgressBarModule
import app.ui.garroza.GarroZaViewModel
import app.ui.garroza2.displayModuleGarroZaScoreBoard
import teamdetail.classification.TeamDetailClassificationDrawer
import ui.theme.AppTheme
import ui.theme.classification.ClassificationColorsProvider
import ui.theme.classification.ClassificationLayout

@Composable
fun TeamDetailStatsOverviewDrawer(
    teamId: String,
    source: String? = null,
    viewModel: GarroZaViewModel = hiltViewModel(),
    label: String,
) {
    // Keyed on source, so the load reruns only when source changes, not on every recomposition.
    LaunchedEffect(source) {
        viewModel.getGarroZa(source)
    }

    val state = viewModel.getUiState()
    when {
        state.loading -> ProgressBarModule()
        state.garroZa is Either.Right -> {
            // A null Right value makes the composable return early, drawing nothing.
            val garroZa = state.garroZa.value ?: return

            displayModuleGarroZaScoreBoard(
                modifier = Modifier,
                garroZa = garroZa,
                teamId = teamId,
                teamNumber = null,
            )

            // The classification is drawn only when standings exist, with team-detail colors
            // applied through the provider.
            if (garroZa.standings.isNotEmpty()) {
                ClassificationColorsProvider.provideClassificationColors(
                    AppTheme.colorsOverrides,
                    ClassificationLayout.TEAM_DETAIL,
                ) {
                    TeamDetailClassificationDrawer.drawClassification(
                        Modifier.padding(top = 32.dp),
                        garroZa,
                        teamId,
                    )
                }
            }
        }
        state.garroZa is Either.Left -> {
            // The Left branch draws nothing; it only reads the error value.
            state.garroZa.leftValue
        }
    }
}

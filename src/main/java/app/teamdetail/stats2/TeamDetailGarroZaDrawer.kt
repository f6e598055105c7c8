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
import app.ui.garroza2.GarroZaAttackModule
import app.ui.garroza2.GarroZaTeamCompetitionAverageModule
import app.ui.garroza2.GarroZaTeamPlayModule
import app.ui.garroza2.displayModuleGarroZaScoreBoard

/**
 * Shows the single-team stats modules for one competition, or a progress bar while they load.
 */
@Composable
fun TeamDetailGarroZaDrawer(
    modifier: Modifier,
    teamId: String,
    viewModel:GarroZaViewModel = hiltViewModel(),
    competitionId:String,
    source:String
){
    // Keyed on competitionId only, so stats reload when the competition changes, not on
    // recomposition or when teamId or source change.
    LaunchedEffect(competitionId){
        viewModel.loadGarroZa(competitionId)
    }

    val state = viewModel.uiState

    // While loading, only the progress bar shows, even if an earlier result exists.
    if (state.isLoading){
        //when is loading
        ProgressBarModule()
    }else{
        when(val uiState = state.result){
            is Either.Left -> {
                val errorResponse = uiState.value
                //when is error
            }
            is Either.Right -> {
                val result = uiState.value
                // A Right can still carry null, and then the drawer stays empty.
                if (result != null){
                    Column(
                        modifier = modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The match-week module is skipped when there are no standings. The
                        // remaining modules always draw in this order, each 16dp below the one
                        // before.
                        if (result.evolutionStandings.isNotEmpty())
                        DisplayModuleGarroZaMatchWeek(modifier = Modifier, garroZa = result, teamId = source)

                        displayModuleGarroZaScoreBoard(modifier = Modifier.padding(top=16.dp), garroZa = result, teamId = teamId, contextId = source)

                        DisplayModuleGarroZaDefense(modifier = Modifier.padding(top=16.dp), garroZa = result, teamId = teamId, contextId = source)

                        //Attack
                        GarroZaAttackModule.displayGarroZaAttack(modifier = Modifier.padding(top=16.dp), garroZa = result, teamId = teamId, contextId = source)

                        GarroZaTeamPlayModule.displayGarroZaTeamPlay(modifier = Modifier.padding(top=16.dp), garroZa = result, contextId = source)

                        DisplayModuleGarroZaDiscipline(modifier = Modifier.padding(top=16.dp), garroZa = result, teamId = source)

                        GarroZaTeamCompetitionAverageModule.displayGarroZaTeamCompetitionAverage(modifier=Modifier.padding(top=16.dp),garroZa = result, teamId = viewModel.teamId, contextId = source)



                    }

                }
            }
        }

    }


}

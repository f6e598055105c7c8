/*
 * Hosts the stats module. It picks the display variant once and starts four loads in the view
 * model scope on first composition. It then reads every per-preset result from the view model maps
 * under one key and hands them all to StatsDrawer. A result missing from its map arrives as null
 * until a load stores it.
 */
package football.ui.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.carousel.cache.combine
import app.carousel.matches.GamesItem
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.standings.StandingsStatsVariant
import ui.state.ScreenState

@Composable
fun StatsScreen(
    showLoading: Boolean,
    module: Module,
    gridConfig: GridConfig? = null,
    viewModel: StatsViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onHeaderButtonClick: (PageTarget) -> Unit,
    onClickTeamStatSingle: (String, String, String) -> Unit,
    onClickToDetailGame: (GamesItem) -> Unit,
) {
    // The variant whose key equals module.variantKey wins, and a null variantKey or no match falls
    // back to A. The choice is remembered without keys, so it is not recomputed if a later module
    // arrives with another variantKey.
    val viewToDisplay = remember {
        mutableStateOf(
            StandingsStatsVariant.values()
                .firstOrNull { module.variantKey?.equals(it.getKey()) == true }
                ?: StandingsStatsVariant.A
        )
    }
    val preset = module.preset
    // This key indexes every view model map read below, so the loads and the reads for the same
    // preset meet on it.
    val key = combine(preset)

    // Keyed on Unit, the effect runs once per entry into composition. The four jobs run
    // concurrently in the view model scope with no set order, and leaving composition does not
    // cancel them.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch { GetStatsInfoCoroutine(viewModel, preset)() }
        viewModel.viewModelScope.launch { LoadPreviousGamesAction(viewModel, preset)() }
        viewModel.viewModelScope.launch { LoadClassificationAction(viewModel, preset)() }
        viewModel.viewModelScope.launch { GetTeamCoroutine(viewModel, preset)() }
    }

    // This is null until a stats entry exists for the key, which makes loading null as well.
    val stateStats = viewModel.statsState[key]

    StatsDrawer(
        competition = preset.competition,
        stateTeam = viewModel.teamItems[key],
        gridConfig = gridConfig,
        onEitherStateError = isErrorOrEmptyModule,
        loading = stateStats?.loading,
        selectedTeam = viewModel.selectedTeam.value,
        statePreviousGames = viewModel.previousGames[key],
        classificationState = viewModel.classificationState[key],
        // With no saved value a leader weight starts at 0.
        assistsScrollOffset = viewModel.assistsScrollOffsets[key] ?: 0f,
        savesScrollOffset = viewModel.savesScrollOffsets[key] ?: 0f,
        statsScrollOffset = viewModel.statsScrollOffsets[key] ?: 0f,
        stateGoals = viewModel.goalsPlayers[key],
        stateAssists = viewModel.assistsPlayers[key],
        stateSaves = viewModel.savesPlayers[key],
        teamId = preset.teamId,
        statsVariant = viewToDisplay.value,
        headerButtoParams = module.moduleHeaderModel,
        onHeaderButtonClick = onHeaderButtonClick,
        onClickTeamStatSingle = onClickTeamStatSingle,
        onClickToDetailGame = onClickToDetailGame,
    )
}

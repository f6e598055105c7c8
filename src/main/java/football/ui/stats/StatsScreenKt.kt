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
    // Picked once from module.variantKey and kept across recompositions; an absent or unmatched
    // key falls back to variant A.
    var viewToDisplay = remember {
        mutableStateOf(
            StandingsStatsVariant.values()
                .firstOrNull { module.variantKey?.equals(it.key) == true }
                ?: StandingsStatsVariant.A
        )
    }
    val preset = module.preset
    // Every view model map below is looked up with this key, so all state is kept per preset.
    val key = preset.combine()

    val statePreviousGames =
        viewModel.previousGames[key]

    val classificationState =
        viewModel.classificationState[key]

    val stateGoals = viewModel.goalsPlayers[key]

    val stateAssists = viewModel.assistsPlayers[key]

    val stateSaves = viewModel.savesPlayers[key]

    val stateTeam = viewModel.teamItems[key]

    // With no saved offset the list starts at the beginning.
    val assistsScrollOffset =
        viewModel.assistsScrollOffsets[key] ?: 0f

    val savesScrollOffset =
        viewModel.savesScrollOffsets[key] ?: 0f

    val statsScrollOffset =
        viewModel.statsScrollOffsets[key] ?: 0f

    // Runs once while this screen stays composed; the four loads run side by side in
    // viewModelScope, with no order between them, and keep going if the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch(
            block = GetStatsInfoCoroutine(
                statsViewModel = viewModel,
                preset = module.preset
            )
        )
        viewModel.viewModelScope.launch(
            block = LoadPreviousGamesAction(
                viewModel = viewModel,
                preset = module.preset
            )
        )
        viewModel.viewModelScope.launch(
            block = LoadClassificationAction(
                viewModel = viewModel,
                preset = module.preset
            )
        )
        viewModel.viewModelScope.launch(
            block = GetTeamCoroutine(
                statsViewModel = viewModel,
                preset = module.preset
            )
        )
    }

    val stateStats = viewModel.statsState[key]
    val selectedTeam = viewModel.selectedTeam.value

    StatsDrawer(
        competition = preset.competition,
        stateTeam = stateTeam,
        gridConfig = gridConfig,
        onEitherStateError = isErrorOrEmptyModule,
        loading = stateStats?.loading,
        selectedTeam = selectedTeam,
        statePreviousGames = statePreviousGames,
        classificationState = classificationState,
        assistsScrollOffset = assistsScrollOffset,
        savesScrollOffset = savesScrollOffset,
        statsScrollOffset = statsScrollOffset,
        stateGoals = stateGoals,
        stateAssists = stateAssists,
        stateSaves = stateSaves,
        teamId = preset.teamId,
        statsVariant = viewToDisplay.value,
        headerButtoParams = module.moduleHeaderModel,
        onHeaderButtonClick = onHeaderButtonClick,
        onClickTeamStatSingle = onClickTeamStatSingle,
        onClickToDetailGame = onClickToDetailGame,
    )
}

/*
 * Builds a competition's classification screen. It picks an edition, clears the view model's team,
 * filter and standings holders, and loads that edition's data. Seasons and matchweeks are then
 * chosen through modal bottom sheets, and rounds through a chip row. Each round choice goes to
 * viewModel.applyRoundSelection with a ClassificationType derived from that round. StandingsViews
 * then decides between a progress bar, an empty view or ClassificationDrawer. ClassificationDrawer
 * draws a single table, cup matches grouped by gameweek, or one table per group. Local remembered
 * state (round, competitionType, currentEdition, currentGameWeek) and the view model's flows drive
 * every branch.
 */
package app.peltarel.classification

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.matches.GamesDataInfo
import app.carousel.matches.Gameweek
import app.carousel.params.Round
import competition.models.ClassificationType
import competition.models.EditionsListByCompetition
import app.config.Config
import app.either.Either
import app.error.ui.EmptyView
import app.zenralor.QuaviLor
import app.carousel.state.GridConfig
import app.ui.components.ProgressBarModule
import app.ui.components.TextSelector
import ui.theme.AppTheme
import ui.theme.classification.ClassificationColorsProvider
import ui.theme.classification.ClassificationLayout
import app.ui.utils.resolveTextColor
import bottomsheet.ListModalBottomSheet
import com.weldaria.maker.common.R
import com.weldaria.maker.repositories.remote.dto.FilterDto
import kotlinx.coroutines.launch
import standing.ClassificationInfo

/**
 * Entry composable for the classification tab; editions supplies the season list and the starting
 * edition, gridConfig feeds text colours further down.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelTabClassificationDrawer(
    viewModel: PeltaRelTabClassificationViewModel = hiltViewModel(),
    editions: EditionsListByCompetition?,
    gridConfig: GridConfig
) {
    // skeleton and filters are unwrapped with by, but standings, games, loading and noData stay as
    // State objects because StandingsViews and ClassificationDrawer read their .value themselves.
    val skeleton by viewModel.skeleton.collectAsState()
    val standings = viewModel.standings.collectAsState()
    val matchsRound = viewModel.games.collectAsState()
    val filters by viewModel.filters.collectAsState()
    val loading = viewModel.loading.collectAsState()
    val noData = viewModel.noData.collectAsState()

    // Retrieve initial data
    LaunchedEffect(Unit) {
        // The edition whose current flag is set wins, otherwise the first entry, otherwise an
        // empty id; e.g. editions [A(current=false), B(current=true)] yields B's id, and null
        // editions yields "".
        val editionID = (editions?.data?.firstOrNull { item -> item.current } ?: editions?.data?.firstOrNull())?.id ?: ""
        // Holders are cleared before loading starts, and LaunchedEffect(Unit) runs this block only
        // once per entry into composition; the load runs in viewModelScope, so it is tied to the
        // view model's lifetime rather than this composable's.
        viewModel.teamsMutable.value = null
        viewModel.filtersMutable.value = null
        viewModel.standingsMutable.value = null
        viewModel.viewModelScope.launch {  loadEditionData(viewModel, editionID) }
    }

    // Selection states
    var round by remember { mutableStateOf<Round?>(null) } // Initially no round is selected
    // Set from the rounds further down via classificationTypeOf; it decides which header selectors
    // appear and which drawer branch renders.
    var competitionType by remember { mutableStateOf<ClassificationType?>(null) } // Initially no type is selected
    // Uses the same current-or-first rule as the initial load; remember has no key, so a later
    // change to editions does not recompute it.
    var currentEdition by remember {
        mutableStateOf(
            (editions?.data?.firstOrNull { item -> item.current } ?: editions?.data?.firstOrNull()))
    }

    // Stays null until filters arrive, when it defaults to the first filter inside the rounds
    // block.
    var currentGameWeek by remember { mutableStateOf<Gameweek?>(null) } // Initially no matchweek is selected

    // Used only to call show() on the sheets from click handlers, which are not suspend contexts.
    val coroutineScope = rememberCoroutineScope()

    val density = LocalDensity.current
    // Each sheet has its own state, rebuilt when density changes; skipPartiallyExpanded makes them
    // open straight to the expanded position.
    val sheetState = remember(density) { SheetState(skipPartiallyExpanded = true, density = density) }
    val sheetStateMatchday = remember(density) { SheetState(skipPartiallyExpanded = true, density = density) }

    // rememberSaveable keeps these open flags across configuration changes, so an open sheet is
    // shown again after recreation.
    var showModalBottomSheetPhase by rememberSaveable { mutableStateOf(false) }
    var showModalBottomSheetMatchday by rememberSaveable { mutableStateOf(false) }

    if (showModalBottomSheetPhase) {
        // Options are the season names in editions order, so the selected index goes straight back
        // to editions.data; selecting resets round and matchweek so the defaults in the rounds
        // block apply again to the new edition. onDismiss stores shouldDismiss in the flag and
        // calls openDrawers when it is false.
        ListModalBottomSheet(
            title = stringResource(R.string.ch_season),
            options = editions?.data?.map { item -> item.season.name } ?: emptyList(),
            selectedText = currentEdition?.season?.name ?: "",
            sheetState = sheetState,
            onDismiss = { shouldDismiss ->
                if (!shouldDismiss) {
                    viewModel.openDrawers()
                }
                showModalBottomSheetPhase = shouldDismiss
            },
            onSelect = { selected ->
                viewModel.isDrawerOpen.value = false
                viewModel.isSheetOpen.value = false

                val selectedEdition = editions?.data?.get(selected)
                currentEdition =  selectedEdition
                currentGameWeek = null
                round = null

                viewModel.teamsMutable.value = null
                viewModel.filtersMutable.value = null
                viewModel.standingsMutable.value = null

                showModalBottomSheetPhase = !showModalBottomSheetPhase
                val editionID = currentEdition?.id ?: ""
                viewModel.teamsMutable.value = null
                viewModel.filtersMutable.value = null
                viewModel.standingsMutable.value = null
                viewModel.viewModelScope.launch {
                    // Loads the newly chosen edition the same way as the initial effect, after the
                    // holders have been cleared.
                    loadEditionData(viewModel, editionID)
                }
            }
        )
    }

    if (showModalBottomSheetMatchday) {
        // Options come from filters in order, so the selected index maps back to filters;
        // selecting fetches games with a single gameweek FilterDto holding that gameweek's id.
        ListModalBottomSheet(
            title = stringResource(R.string.ch_fixture_all_matchweeks),
            options = filters?.map { item -> item.name } ?: emptyList(),
            selectedText = currentGameWeek?.name ?: "",
            // The matchweek list is shown on its own sheet state
            sheetState = sheetStateMatchday,
            onDismiss = { shouldDismiss ->
                if (!shouldDismiss) {
                    viewModel.openDrawers()
                }

                showModalBottomSheetMatchday = shouldDismiss
            },
            onSelect = { selected ->
                viewModel.isDrawerOpen.value = false
                viewModel.isSheetOpen.value = false

                val selectedEdition = filters?.get(selected)
                currentGameWeek = selectedEdition

                showModalBottomSheetMatchday = !showModalBottomSheetMatchday
                viewModel.fetchGamesWithFilters(
                    currentEdition?.id ?: "",
                    arrayListOf(
                        FilterDto(field = "gameweek", value = currentGameWeek?.id ?: ""))
                )
            }
        )
    }

    // The effect is keyed on skeleton, so it starts when round first becomes non-null and again
    // whenever a new skeleton arrives. Later chip taps leave skeleton unchanged and do not restart
    // it, which is why RoundsFiltersDrawer's callback calls applyRoundSelection directly.
    if (round != null) {
        LaunchedEffect(skeleton) {
            viewModel.applyRoundSelection(
                currentEditionId = currentEdition?.id ?: "",
                selectedRound = round!!,
                competitionType = competitionType
            )
        }
    }

    // Content is drawn only when the loaded skeleton belongs to the same competition as the first
    // edition. If both ids are null the check still holds, and only the header is drawn because
    // skeleton?.rounds is null.
    if (skeleton?.competition?.id == editions?.data?.firstOrNull()?.competition?.id) {
        ClassificationColorsProvider.provideClassificationColors(AppTheme.colorsOverrides, ClassificationLayout.CLASSIFICATION_HORIZONTAL) {

            Column (
                verticalArrangement = Arrangement.Top
            ) {

                // Header Actions
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppTheme.spacings.medium,
                            top = AppTheme.spacings.large,
                            end = AppTheme.spacings.medium,
                            bottom = AppTheme.spacings.large
                        ),
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacings.small),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Season (Opens a modal sheet)
                    TextSelector(
                        text = currentEdition?.season?.name ?: "",
                        onClick = {
                            showModalBottomSheetPhase = !showModalBottomSheetPhase
                            viewModel.openSheet()
                            coroutineScope.launch { sheetState.show() }
                        },
                        modifier = Modifier.weight(1f),
                    )

                    // Matchweek (Opens a modal sheet)
                    if (competitionType == ClassificationType.CLASSIFICATION && currentGameWeek != null) {
                        // The matchweek selector shows only for the CLASSIFICATION type and only
                        // once a gameweek has been chosen or defaulted.
                        TextSelector(
                            text = currentGameWeek?.name ?: "",
                            onClick = {
                                showModalBottomSheetMatchday = !showModalBottomSheetMatchday
                                viewModel.openSheet()
                                coroutineScope.launch { sheetStateMatchday.show() }
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }

                // The state writes in this block happen during composition and trigger another
                // pass, where the null checks stop them from repeating.
                skeleton?.rounds?.let { rounds ->

                    filters?.let {
                        // Defaults to the first filter only while nothing is chosen, so a
                        // matchweek picked from the sheet is kept.
                        if (currentGameWeek == null) {
                            currentGameWeek = it.firstOrNull()
                        }
                    }

                    // With no rounds the team holder is set to true and StandingsViews falls into
                    // its empty-rounds branch.
                    if (rounds.isEmpty()) {
                        viewModel.teamsMutable.value = true
                    } else if (rounds.size > 1){
                        // With several rounds, the first becomes the default only while round is
                        // null, so a chip selection survives recomposition; setting it also
                        // activates the effect above.
                        if (round == null) {
                            round = rounds[0]
                            competitionType = PeltaRelTabClassificationViewModel.classificationTypeOf(rounds[0])
                        }

                        // The selected chip is the one whose id matches; with no round, an empty
                        // id is passed.
                        RoundsFiltersDrawer(
                            rounds,
                            round?.id ?: ""
                        ) { selectedRound ->
                            round = selectedRound
                            // Type and selection are updated together so the header selectors and
                            // drawer branch follow the chosen round.
                            competitionType = PeltaRelTabClassificationViewModel.classificationTypeOf(selectedRound)
                            viewModel.applyRoundSelection(
                                currentEditionId = currentEdition?.id ?: "",
                                selectedRound = selectedRound,
                                competitionType = competitionType
                            )
                        }
                    } else {
                        // With exactly one round, round stays null and no chips are shown; the
                        // type is reassigned on every pass, and the effect applies rounds[0] once
                        // per skeleton.
                        competitionType = PeltaRelTabClassificationViewModel.classificationTypeOf(rounds[0])
                        LaunchedEffect(skeleton) {
                            viewModel.applyRoundSelection(
                                currentEditionId = currentEdition?.id ?: "",
                                selectedRound = rounds[0],
                                competitionType = competitionType
                            )
                        }
                    }

                    // session.config is passed through to the cup match list.
                    StandingsViews(loading, noData, gridConfig, rounds, viewModel, competitionType, standings, matchsRound, viewModel.session.config)
                }
            }
        }
    }

}

/**
 * Horizontal chip row with one chip per round; a tap only reports the round, and the caller owns
 * the selection state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RoundsFiltersDrawer(
    rounds: List<Round>,
    selectedRoundId: String,
    onRoundSelected: (Round) -> Unit
) {
    // LazyRow composes only the chips currently on screen.
    LazyRow {
        items(rounds) { round ->
            FilterChip(
                selected = round.id == selectedRoundId,
                onClick = { onRoundSelected(round) },
                label = { Text(round.name) }
            )
        }
    }
}


/**
 * Picks the body for the current state. Checks run in order: loading, then noData, then empty
 * rounds, and only then are the standings drawn.
 */
@Composable
fun StandingsViews(
    loading: State<Boolean?>,
    noData: State<Boolean?>,
    gridConfig: GridConfig,
    rounds: List<Round>,
    viewModel: PeltaRelTabClassificationViewModel,
    competitionType: ClassificationType?,
    standings: State<ClassificationInfo?>,
    matchsRound: State<GamesDataInfo?>,
    config: Config
) {

    // A true loading flag wins even if noData is also true; null counts as false in both checks.
    if (loading.value == true) {
        ProgressBarModule()
    } else if (noData.value == true) {
        EmptyView(
            message = stringResource(R.string.ch_table_no_data_available),
            color = resolveTextColor(gridConfig)
        )
    } else if (rounds.isEmpty()) {
        EmptyView(
            message = stringResource(R.string.ch_table_no_data_available),
            color = resolveTextColor(gridConfig)
        )
    } else {
        // quaviLorState's result decides the scorer list: Right passes its value, Left passes
        // null, and any other result draws nothing.
        val statistics = viewModel.quaviLorState.value.result

        if (statistics is Either.Right) {
            ClassificationDrawer(
                type = competitionType,
                classificationInfo = standings,
                gamePlaysInfo = matchsRound,
                gridConfig = gridConfig,
                scorerList = statistics.value,
                config = config
            )
        } else if (statistics is Either.Left) {
            ClassificationDrawer(
                type = competitionType,
                classificationInfo = standings,
                gamePlaysInfo = matchsRound,
                gridConfig = gridConfig,
                scorerList = null,
                config = config
            )
        }
    }
}

/**
 * Dispatches on the classification type; a null type or any type not listed below draws nothing.
 */
@Composable
fun ClassificationDrawer(
    type: ClassificationType?,
    classificationInfo: State<ClassificationInfo?>,
    gamePlaysInfo: State<GamesDataInfo?>,
    gridConfig: GridConfig,
    scorerList: List<QuaviLor>?,
    config: Config
) {


    when (type) {

        // A single table built from the whole standings; nothing is drawn while standings are
        // null.
        ClassificationType.CLASSIFICATION -> {
            classificationInfo.value?.let {
                CompetitionLeagueDrawer(
                    it,
                    "",
                    true
                )
            }
        }

        ClassificationType.CUP -> {
            // Sorting by week before groupBy matters because groupBy keeps first-appearance order.
            // For example, matches in weeks 3,1,3,2 become groups for weeks 1, 2 and 3, with two
            // matches in week 3. The grouping key is the whole gameweek, so equality of Gameweek
            // decides which matches share a group.
            gamePlaysInfo.value?.data?.sortedWith { o1, o2 ->
                compareValues(
                    o1.gameweek.week,
                    o2.gameweek.week
                )
            }?.groupBy { match -> match.gameweek }
                ?.let {
                    // One outer column holds every gameweek group in ascending week order.
                    Column(
                        verticalArrangement = Arrangement.Top
                    ) {
                        it.forEach { (matchday, matchs) ->
                            Column(
                                verticalArrangement = Arrangement.Top,
                                modifier = Modifier.background(MaterialTheme.colorScheme.background)
                            ) {

                                // Round titles are only needed when there is more than one round
                                if (it.size > 1) {
                                    Text(
                                        text = matchday.name,
                                        color = resolveTextColor(gridConfig) ?: LocalContentColor.current,
                                        textAlign = TextAlign.Center,
                                        style = AppTheme.typography.roundTitle,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(AppTheme.spacings.medium)
                                    )
                                    HorizontalDivider()
                                }
                            }

                            // Each group's matches are drawn with the same scorer list, which may
                            // be null when the statistics result is Left.
                            MatchsRoundDrawer(
                                matchs,
                                "",
                                matches = scorerList,
                                config = config
                            )

                            // Spacing follows every group, including the last.
                            Spacer(modifier = Modifier.height(AppTheme.spacings.medium))
                        }
                    }
                }
        }

        // Rows are sorted by group position and then grouped by group, so groups appear in
        // position order. For example, rows with positions 2,1,2 give group 1 first, then group 2
        // with both of its rows.
        ClassificationType.CLASSIFICATIONGROUPS -> {
            classificationInfo.value
                ?.data
                ?.sortedWith { o1, o2 -> compareValues(o1.group.position, o2.group.position) }
                ?.groupBy { teamStatistics -> teamStatistics.group }
                ?.let {
                    // Each group's column is emitted directly into the caller's layout with no
                    // wrapping column, unlike the cup branch.
                    it.forEach { (group, teamsStatistics) ->
                        Column(
                            verticalArrangement = Arrangement.Top
                        ) {
                            // Only groups with a non-empty name get a title.
                            if (group.groupName.isNotEmpty()) {
                                Text(
                                    text = group.groupName,
                                    color = resolveTextColor(gridConfig) ?: LocalContentColor.current,
                                    textAlign = TextAlign.Start,
                                    style = AppTheme.typography.groupTitle,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(AppTheme.spacings.medium)
                                )
                            }

                            // Each group gets its own ClassificationInfo whose count is that
                            // group's row count; the last argument is true only when the group
                            // name is empty.
                            CompetitionLeagueDrawer(
                                ClassificationInfo(
                                    teamsStatistics.size,
                                    teamsStatistics
                                ),
                                "",
                                (group.groupName.isEmpty())
                            )
                        }
                    }
                }
        }

        else -> {}
    }
}

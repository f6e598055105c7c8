/*
 * Renders a page that compares two teams and two players from one competition, alongside the
 * page's other configured modules, in one lazy list with a pinned header. The chosen sides live in
 * remembered Compose states here, while the view models hold the selected ids. Effects restore the
 * selections from those ids when the team count or skeleton changes, and wipe the ids when the
 * competition changes and clearSelection is true. Four bottom sheets, one per slot, load or filter
 * candidates when opened and write the picked value into their slot, emptying the other slot if it
 * held the same value. Stats and player details arrive through view-model callbacks into the same
 * states that the header and list items read.
 */
package comparator.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import app.config.Config
import app.login2.LoginManager
import app.football.players.Team
import app.carousel.matches.Competition
import app.carousel.params.CompetitionSkeleton
import app.carousel.state.GridType
import app.carousel.state.ModuleGroup
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.error.ui.EmptyView
import app.ui.action.ActionContent
import contrast.resolveTextColor
import player.DetailPlayer
import stats2.ComparatorItemKey
import stats2.TeamStatsInfo
import ui.state.ScreenState
import comparator.teams.ComparatorTeamsViewModel
import comparator.teams.filterTeams
import comparator.teams.getTeam
import comparator.teams.getTeamStats
import comparator.teams.updateSelectedTeams
import app.carousel.state.Colors
import app.carousel.state.group
import app.carousel.state.name
import app.carousel.state.tabs
import app.carousel.state.type
import comparator.ui.players.ComparatorPlayersViewModel

/**
 * Both view models default to Hilt instances scoped to the current navigation entry. pageConfig
 * decides everything below: with null, only EmptyView is shown. clearSelection and showLogin are
 * read as captured values inside their effects, so later changes only take effect when those
 * effects restart. The callback parameters are not used here; they are handed on unchanged to the
 * content items.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun ComparatorPageContentScreen(
    comparatorViewModel: ComparatorTeamsViewModel = hiltViewModel(),
    playersViewModel: ComparatorPlayersViewModel = hiltViewModel(),
    pageConfig: PageConfig?,
    telemetry: AnalyticsTracker,
    config: Config,
    navController: NavController? = null,
    loginManager: LoginManager,
    isLandscape: Boolean,
    snackbarHostState: SnackbarHostState,
    onLoginClick: () -> Unit,
    startService: () -> Unit,
    competition: Competition?,
    competitionSkeleton: CompetitionSkeleton?,
    clearSelection: Boolean? = false,
    showLogin: Boolean?,
    isErrorOrEmptyModule: (ScreenState, String) -> Unit,
    onActionsChanged: (List<ActionContent>) -> Unit = {},
    onContentBuilder: (@Composable () -> Unit) -> Unit = {},
    gamStickyAdContent: (@Composable () -> Unit) -> Unit
) {
    // Only used to read the localized team and position labels for the player sheets.
    val context = LocalContext.current
    // Maps a widget's preset hash to its restricted flag. The map is remembered, so entries
    // persist across recompositions and are shared with every content item that receives it.
    val widgetInfoRestricted = remember { mutableStateMapOf<String, Boolean>() }
    // This flag and the one below are written by the scroll observer and read by the sticky
    // header, so both get the same state objects.
    val hasClickedCompareLimit = remember { mutableStateOf(false) }
    val flagToCompare = remember { mutableStateOf(false) }
    // Despite the name, this holds the selected player's id. The restore effect copies player1Id
    // into it and passes it to getPlayerDetailInfo.
    val searchPlayerText1 = remember { mutableStateOf("") }
    val searchPlayerText2 = remember { mutableStateOf("") }
    // Filled asynchronously by getPlayerDetailInfo callbacks. It stays null until a callback
    // delivers a player, or when the slot is cleared.
    val detailPlayer1 = remember { mutableStateOf<DetailPlayer?>(null) }
    val detailPlayer2 = remember { mutableStateOf<DetailPlayer?>(null) }
    // Passed to the header and the player items; it is never assigned in this function.
    val playersComparison = remember { mutableStateOf<Colors?>(null) }
    val team1 = remember { mutableStateOf<Team?>(null) }
    val team2 = remember { mutableStateOf<Team?>(null) }
    // team1 was just created holding null, so this always starts as an empty string. It is the id
    // string that the sheets and the restore effect compare against.
    val team1Name = remember { mutableStateOf(team1.value?.id ?: "") }
    val team2Name = remember { mutableStateOf(team2.value?.id ?: "") }
    // Filled only through getTeamStats callbacks, and only when a competitionSkeleton exists.
    val team1Stats = remember { mutableStateOf<TeamStatsInfo?>(null) }
    val team2Stats = remember { mutableStateOf<TeamStatsInfo?>(null) }
    val teamsComparison = remember { mutableStateOf<Colors?>(null) }
    // The sheet flags use rememberSaveable, so an open sheet survives recreation. The selections
    // above use plain remember, so they are rebuilt from the view-model ids by the restore effect.
    val showTeam1Sheet = rememberSaveable { mutableStateOf(false) }
    val showTeam2Sheet = rememberSaveable { mutableStateOf(false) }
    val showPlayer1Sheet = rememberSaveable { mutableStateOf(false) }
    val showPlayer2Sheet = rememberSaveable { mutableStateOf(false) }
    // Used by some sheet filter callbacks. Work launched in it is cancelled when this screen
    // leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // The same list state drives the LazyColumn and is observed by observeComparatorScroll.
    val listState = rememberLazyListState()
    // One sheet state is shared by all four sheets. skipPartiallyExpanded makes each sheet open
    // straight to full height.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on the competition id, so this runs on first composition and again whenever the id
    // changes, null included. Teams are loaded before any reset.
    LaunchedEffect(key1 = competition?.id) {
        comparatorViewModel.loadTeams(competition)
        //Reset Selection flags
        if (clearSelection == true) {
            // The view-model fields are cleared and the saved-state keys are set to null. This way
            // a restored saved state cannot bring back a selection from the previous competition.
            playersViewModel.player1Id = ""
            playersViewModel.player2Id = ""
            playersViewModel.savedStateHandle.set<String>("player1Id", null)
            playersViewModel.savedStateHandle.set<String>("player2Id", null)

            comparatorViewModel.team1Id = ""
            comparatorViewModel.team2Id = ""
            comparatorViewModel.savedStateHandle.set<String>("team1Id", null)
            comparatorViewModel.savedStateHandle.set<String>("team2Id", null)
        }
    }

    // Keyed on the two ids rather than the Team objects. Replacing a team with another instance
    // that has the same id does not push it again.
    LaunchedEffect(team1.value?.id, team2.value?.id) {
        comparatorViewModel.updateSelectedTeams(team1.value, team2.value)
    }

    // Restores the selection kept in the view models once the teams are available
    LaunchedEffect(comparatorViewModel.getTeams()?.size, competitionSkeleton) {

        // Update Team1
        val comTeam1 = comparatorViewModel.team1Id
        // An empty team1Id clears both team slots and both stats. The team 2 block below can then
        // refill team 2. For example, team1Id "" and team2Id "B" ends with team 1 empty and team 2
        // set to B.
        if (comTeam1.isNotEmpty()) {
            // This compares against team 2's current name. For example, if team 2 shows "A" and
            // team1Id is "A", team 2's name is emptied before team 1 becomes "A".
            if (comTeam1 == team2Name.value) {
                // The same team can't be selected twice
                team2Name.value = ""
                team2.value = comparatorViewModel.getTeam(team2Name.value)
            }
            team1Name.value = comTeam1
            // The name is set first because the lookup reads it back from team1Name.
            team1.value = comparatorViewModel.getTeam(team1Name.value)

            // Without a skeleton no stats are requested, and any earlier team1Stats value stays.
            // If the lookup found no team, an empty id is passed.
            competitionSkeleton?.let { skeleton ->
                comparatorViewModel.getTeamStats(skeleton, team1.value?.id ?: "") {
                    team1Stats.value = it
                }
            }

        } else {
            team1Name.value = ""
            team2Name.value = ""
            team1.value = null
            team2.value = null
            team1Stats.value = null
            team2Stats.value = null
        }

        // Update Team2
        val comTeam2 = comparatorViewModel.team2Id
        // There is no else branch here, so an empty team2Id leaves team 2 as it is, unless the
        // team 1 branch already cleared it.
        if (comTeam2.isNotEmpty()) {
            // This compares with team1Name as just updated above. If both ids are "A", team 1 is
            // set and then emptied again, so team 2 ends up holding "A".
            if (comTeam2 == team1Name.value) {
                // The same team can't be selected twice
                team1Name.value = ""
                team1.value = comparatorViewModel.getTeam(team1Name.value)
            }
            team2Name.value = comTeam2
            // Stats for team 2 follow the same rule as team 1: they are fetched only with a
            // skeleton, and their result arrives in the callback.
            team2.value = comparatorViewModel.getTeam(team2Name.value)

            competitionSkeleton?.let { skeleton ->
                comparatorViewModel.getTeamStats(skeleton, team2.value?.id ?: "") {
                    team2Stats.value = it
                }
            }
        }

        // Update Player 1
        val delPlayer1 = playersViewModel.player1Id
        // This follows the same pattern as the teams. An empty player1Id clears both player slots,
        // and the player 2 block can then restore player 2 alone.
        if (delPlayer1.isNotEmpty()) {
            // The same player cannot fill both slots. Player 2's id and details are dropped first.
            if (delPlayer1 == searchPlayerText2.value) {
                searchPlayerText2.value = ""
                detailPlayer2.value = null
            }
            searchPlayerText1.value = delPlayer1
            // The details load asynchronously, so detailPlayer1 can stay at its old or null value
            // until the callback runs.
            playersViewModel.getPlayerDetailInfo(searchPlayerText1.value) {
                detailPlayer1.value = it
            }
        } else {
            searchPlayerText1.value = ""
            searchPlayerText2.value = ""
            detailPlayer2.value = null
            detailPlayer1.value = null
        }

        // Update Player 2
        val delPlayer2 = playersViewModel.player2Id
        // There is no else branch, so an empty player2Id keeps the current player 2 unless the
        // branch above cleared it.
        if (delPlayer2.isNotEmpty()) {
            // If both ids match, player 1 is emptied here and player 2 keeps the player, the same
            // tie-break as for teams.
            if (delPlayer2 == searchPlayerText1.value) {
                searchPlayerText1.value = ""
                detailPlayer1.value = null
            }
            searchPlayerText2.value = delPlayer2
            playersViewModel.getPlayerDetailInfo(searchPlayerText2.value) {
                detailPlayer2.value = it
            }
        }
    }

    // listState is remembered, so this key never changes and the observer starts once for the life
    // of the screen. It receives the state holders themselves, so it reads current selections and
    // writes the two flags.
    LaunchedEffect(listState) {
        // The nested launch runs as a child of the effect's coroutine and is cancelled with it.
        launch {
            observeComparatorScroll(
                listState,
                showLogin,
                detailPlayer1,
                detailPlayer2,
                team1,
                team2,
                hasClickedCompareLimit,
                flagToCompare
            )
        }
    }

    // Team 1 selection
    if (showTeam1Sheet.value) {
        // This lives inside the if block, so it runs each time the sheet enters composition and is
        // cancelled when the sheet closes. Each opening starts with an empty filter and the
        // current team 1 id.
        LaunchedEffect(Unit) {
            comparatorViewModel.filterTeams(competition, team1.value?.id, "")
        }
        // searchText gets the team1Name state object itself, so the sheet and this screen share
        // one value.
        ComparatorSelectionBottomSheet(
            teams = comparatorViewModel.getTeams(),
            isTeamSelection = true,
            isLoading = comparatorViewModel.isLoading.value,
            sheetState = bottomSheetState,
            onShowChange = { showTeam1Sheet.value = it },
            searchText = team1Name,
            onItemSelected = { it ->
                if (it == team2Name.value) {
                    // Unlike the restore effect, picking here sets team 2 to null directly instead
                    // of looking it up again.
                    team2Name.value = ""
                    team2.value = null
                }
                team1Name.value = it
                team1.value = comparatorViewModel.getTeam(team1Name.value)
                competitionSkeleton?.let { skeleton ->
                    comparatorViewModel.getTeamStats(skeleton, team1.value?.id ?: "") { stats ->
                        team1Stats.value = stats
                    }
                }
            },
            onTeamFilterSelected = {
                comparatorViewModel.filterTeams(competition, team1.value?.id, it)
            },
            onPositionFilterSelected = {},
            onSearchFilterSelected = {}
        )
    }

    // Team 2 selection
    if (showTeam2Sheet.value) {
        // This is the team 2 counterpart. It runs on every opening with team 2's current id and an
        // empty filter.
        LaunchedEffect(Unit) {
            comparatorViewModel.filterTeams(competition, team2.value?.id, "")
        }
        // Shares bottomSheetState with the other sheets; only the flag decides which sheet is
        // composed.
        ComparatorSelectionBottomSheet(
            teams = comparatorViewModel.getTeams(),
            isTeamSelection = true,
            isLoading = comparatorViewModel.isLoading.value,
            sheetState = bottomSheetState,
            onShowChange = { showTeam2Sheet.value = it },
            searchText = team2Name,
            onItemSelected = { it ->
                if (it == team1Name.value) {
                    // The dedupe rule applies in the other direction: a value already held by team
                    // 1 leaves team 1 empty.
                    team1Name.value = ""
                    team1.value = null
                }
                team2Name.value = it
                team2.value = comparatorViewModel.getTeam(team2Name.value)
                competitionSkeleton?.let { skeleton ->
                    comparatorViewModel.getTeamStats(skeleton, team2.value?.id ?: "") { stats ->
                        team2Stats.value = stats
                    }
                }
            },
            onTeamFilterSelected = {
                coroutineScope.launch {
                    // This filter runs inside the screen's coroutine scope, so it is cancelled if
                    // the screen leaves composition.
                    comparatorViewModel.filterTeams(competition, team2.value?.id, it)
                }
            },
            onPositionFilterSelected = {},
            onSearchFilterSelected = {}
        )
    }

    // Player 1 selection
    if (showPlayer1Sheet.value) {
        // This reloads players on every opening, passing the nickname of the player currently in
        // slot 1, which is null when nothing is chosen.
        LaunchedEffect(Unit) {
            val player1Name = detailPlayer1.value?.nickname
            // The localized "team" and "position" strings are passed to loadPlayers together with
            // the competition and skeleton.
            playersViewModel.loadPlayers(
                competition,
                competitionSkeleton,
                player1Name,
                context.getString(R.string.team),
                context.getString(R.string.position)
            )
        }
        // onShowChange resets the team, position and search filters to null before changing
        // visibility. Any show change therefore clears the shared filters, so the other player
        // sheet does not inherit them.
        ComparatorSelectionBottomSheet(
            players = playersViewModel.players.value,
            teamOptions = playersViewModel.teamOptions.value,
            positionOptions = playersViewModel.positionOptions.value,
            isTeamSelection = false,
            isLoading = playersViewModel.isLoading(),
            sheetState = bottomSheetState,
            onShowChange = {
                playersViewModel.teamFilter.value = null
                playersViewModel.positionFilter.value = null
                playersViewModel.searchFilter.value = null
                showPlayer1Sheet.value = it
            },
            searchText = searchPlayerText1,
            onItemSelected = { it ->
                if (it == searchPlayerText2.value) {
                    // Choosing player 2's value for slot 1 empties slot 2, keeping the two sides
                    // distinct.
                    searchPlayerText2.value = ""
                    detailPlayer2.value = null
                }
                searchPlayerText1.value = it
                playersViewModel.getPlayerDetailInfo(searchPlayerText1.value) { player ->
                    detailPlayer1.value = player
                }
            },
            onTeamFilterSelected = {
                playersViewModel.teamFilter.value = it
                coroutineScope.launch {
                    // The filter value is stored before the launch, so filterPlayers runs after
                    // the new filter is set. It also gets slot 1's current details.
                    playersViewModel.filterPlayers(competition, detailPlayer1.value)
                }
            },
            onPositionFilterSelected = {
                playersViewModel.positionFilter.value = it
                coroutineScope.launch {
                    // The same order applies to position: store the filter first, then refilter
                    // with slot 1's player.
                    playersViewModel.filterPlayers(competition, detailPlayer1.value)
                }
            },
            onSearchFilterSelected = {
                playersViewModel.searchFilter.value = it
                coroutineScope.launch {
                    // For free-text search, the filter is updated on each callback and a separate
                    // filtering coroutine is launched for each one.
                    playersViewModel.filterPlayers(competition, detailPlayer1.value)
                }
            }
        )
    }

    // Player 2 selection
    if (showPlayer2Sheet.value) {
        // This mirrors the player 1 sheet, using slot 2's nickname as the current player.
        LaunchedEffect(Unit) {
            val player2Name = detailPlayer2.value?.nickname
            playersViewModel.loadPlayers(
                competition,
                competitionSkeleton,
                player2Name,
                context.getString(R.string.team),
                context.getString(R.string.position)
            )
        }
        // It reads the same players, options and filters as the player 1 sheet. Only the slot
        // states it writes differ.
        ComparatorSelectionBottomSheet(
            players = playersViewModel.players.value,
            teamOptions = playersViewModel.teamOptions.value,
            positionOptions = playersViewModel.positionOptions.value,
            isTeamSelection = false,
            isLoading = playersViewModel.isLoading(),
            sheetState = bottomSheetState,
            onShowChange = {
                playersViewModel.teamFilter.value = null
                playersViewModel.positionFilter.value = null
                playersViewModel.searchFilter.value = null
                showPlayer2Sheet.value = it
            },
            searchText = searchPlayerText2,
            onItemSelected = { it ->
                if (it == searchPlayerText1.value) {
                    // A value already in slot 1 is cleared from slot 1 before slot 2 takes it.
                    searchPlayerText1.value = ""
                    detailPlayer1.value = null
                }
                searchPlayerText2.value = it
                playersViewModel.getPlayerDetailInfo(searchPlayerText2.value) { player ->
                    detailPlayer2.value = player
                }
            },
            onTeamFilterSelected = {
                playersViewModel.teamFilter.value = it
                coroutineScope.launch {
                    // Filtering here passes slot 2's details instead of slot 1's.
                    playersViewModel.filterPlayers(competition, detailPlayer2.value)
                }
            },
            onPositionFilterSelected = {
                playersViewModel.positionFilter.value = it
                coroutineScope.launch {
                    // The position filter is saved first, then the list is refiltered for slot 2.
                    playersViewModel.filterPlayers(competition, detailPlayer2.value)
                }
            },
            onSearchFilterSelected = {
                playersViewModel.searchFilter.value = it
                coroutineScope.launch {
                    // The search filter is saved first, then the list is refiltered for slot 2.
                    playersViewModel.filterPlayers(competition, detailPlayer2.value)
                }
            }
        )
    }

    // With no page config, no list or sheet content items are built and EmptyView shows the
    // no-results message instead.
    pageConfig?.let { page ->
        LazyColumn(
            state = listState
        ) {

            // The header stays pinned at the top while scrolling. It reads both sides, both
            // comparison states and the two flags that the scroll observer updates.
            stickyHeader {
                // It receives the MutableState holders, not their values, so it always sees the
                // current selection.
                ComparatorStickyHeader(
                    hasClickedCompareLimit,
                    detailPlayer1,
                    detailPlayer2,
                    playersComparison,
                    flagToCompare,
                    team1,
                    team2,
                    teamsComparison
                )
            }

            // Items are emitted in the order of page.grids and then of each grid's modules.
            page.grids.forEach { grid ->

                val gridColor = resolveTextColor(grid.config)

                // Every item built from this grid gets the grid's style name as its section title.
                val gridTitle = grid.config.styles.name
                // A TAB grid with an empty tabs list falls through to the else branch, and its
                // modules are rendered one per item.
                when {
                    //TAB modules will be rendered in a single item
                    grid.type == GridType.TAB && grid.tabs.isNotEmpty() -> {
                        // This single unkeyed item receives every selection, sheet flag and
                        // callback, because the tab content can show any of them.
                        item {
                            ComparatorContentItem(
                                gridTitle,
                                gridColor,
                                grid,
                                widgetInfoRestricted,
                                detailPlayer1,
                                detailPlayer2,
                                team1,
                                team2,
                                team1Stats,
                                team2Stats,
                                playersComparison,
                                teamsComparison,
                                comparatorViewModel,
                                navController,
                                snackbarHostState,
                                competition,
                                showTeam1Sheet,
                                showTeam2Sheet,
                                showPlayer1Sheet,
                                showPlayer2Sheet,
                                page,
                                telemetry,
                                config,
                                loginManager,
                                isLandscape,
                                startService,
                                onActionsChanged,
                                onContentBuilder,
                                gamStickyAdContent,
                                onLoginClick,
                                isErrorOrEmptyModule
                            )
                        }
                    }
                    //All other grids render each module in its own item
                    else -> {
                        // Each module adds zero, one or two items, depending on its type and
                        // group.
                        grid.modules.forEach { module ->
                            if (module.type == ModuleType.WIDGET_CTA) {
                                // The preset hash is the map key, so modules sharing a hash share
                                // one restricted flag.
                                val restrictedIdMap = module.preset.randomHash
                                // Init element if it is the first time
                                if (widgetInfoRestricted[restrictedIdMap] == null) {
                                    // Only missing entries are set to false. Values already stored
                                    // by content items survive recomposition.
                                    widgetInfoRestricted[restrictedIdMap] = false
                                }
                            }
                            // A module is routed by its type's group. Only the comparator group is
                            // handled specially, and every other group goes to the generic module
                            // item.
                            when (module.type.group()) {
                                ModuleGroup.COMPARATOR -> {
                                    // Comparator modules other than players and teams are not shown
                                    when (module.type) {
                                        // A player comparator module adds two items: selection and
                                        // stats.
                                        ModuleType.MODULE_TAB_COMPARATOR_PLAYER -> {
                                            // The fixed key lets the lazy list keep this item's
                                            // state when items before it appear or disappear.
                                            item(key = ComparatorItemKey.COMPARATOR_PLAYERS) {
                                                ComparatorPlayersItem(
                                                    gridTitle,
                                                    playersComparison,
                                                    module,
                                                    gridColor,
                                                    detailPlayer1,
                                                    detailPlayer2,
                                                    playersViewModel,
                                                    showPlayer1Sheet,
                                                    showPlayer2Sheet
                                                )
                                            }
                                            // This stats item has no key, so the list identifies
                                            // it by position.
                                            item {
                                                ComparatorPlayersStatsItem(
                                                    gridTitle,
                                                    detailPlayer1,
                                                    detailPlayer2,
                                                    competition,
                                                    playersComparison
                                                )
                                            }
                                        }
                                        // The team comparator module follows the same two-item
                                        // layout as the players module.
                                        ModuleType.MODULE_TAB_COMPARATOR_TEAM -> {
                                            // A fixed key is used, as for the players item.
                                            item(key = ComparatorItemKey.COMPARATOR_TEAMS) {
                                                ComparatorTeamsItem(
                                                    gridTitle,
                                                    teamsComparison,
                                                    module,
                                                    gridColor,
                                                    team1,
                                                    team2,
                                                    team1Stats,
                                                    team2Stats,
                                                    comparatorViewModel,
                                                    showTeam1Sheet,
                                                    showTeam2Sheet
                                                )
                                            }
                                            // This item reads the selected teams and the view
                                            // model to show their statistics.
                                            item {
                                                ComparatorTeamsStatsItem(
                                                    gridTitle,
                                                    team1,
                                                    team2,
                                                    comparatorViewModel,
                                                    teamsComparison,
                                                    competition
                                                )
                                            }
                                        }
                                        else -> {}
                                    }
                                }
                                else -> {
                                    // Any non-comparator module, including WIDGET_CTA, is
                                    // delegated here with the restricted map and every page-level
                                    // callback.
                                    item {
                                        ComparatorModuleContentItem(
                                            sectionTitle = gridTitle,
                                            pageConfig = page,
                                            widgetInfoRestricted = widgetInfoRestricted,
                                            module = module,
                                            grid = grid,
                                            telemetry = telemetry,
                                            config = config,
                                            navController = navController,
                                            loginManager = loginManager,
                                            isLandscape = isLandscape,
                                            snackbarHostState = snackbarHostState,
                                            startService = startService,
                                            onActionsChanged = onActionsChanged,
                                            onContentBuilder = onContentBuilder,
                                            gamStickyAdContent = gamStickyAdContent,
                                            onLoginClick = onLoginClick,
                                            isErrorOrEmptyModule = isErrorOrEmptyModule
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    } ?: EmptyView(
        message = stringResource(R.string.no_results_available),
    )

}

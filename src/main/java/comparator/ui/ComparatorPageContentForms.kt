/*
 * Adapts the comparator's callers to the single content screen and its list rows. The two screen
 * entry points map their own parameter names onto ComparatorPageContentScreen, take landscape from
 * the current configuration and pass showLogin as null. The row functions are LazyItemScope or
 * AnimatedVisibilityScope extensions: each wraps the shared MutableStates in Ref holders through
 * ref, builds the row content and invokes it with its own scope. The ComparatorScreenState
 * extensions store module reports and action lists, and start sponsor resolution in the view model
 * scope. Tab grids get a tab row over a pager that only the tabs can move.
 */
package comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.carousel.matches.Competition
import competition.models.CompetitionList
import app.carousel.params.CompetitionSkeleton
import app.carousel.state.Colors
import app.carousel.state.Grid
import app.carousel.state.Module
import app.carousel.state.PageConfig
import app.config.Config
import app.football.players.Team
import app.login2.LoginManager
import app.ui.action.ActionContent
import app.football.players.Player2
import app.football.players.Position
import app.football.players.TeamEdition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import ui.state.ScreenState
import android.content.res.Configuration

/** The pager's actions per tab: the module states and the actions list go to the page's view model. */
typealias PlayersPrimaryAction = ComparatorCallbackFavorite
/**
 * These aliases only add a second name for an existing type, so code written against either name
 * keeps compiling and behaves the same.
 */
typealias PlayersSecondaryAction = ActionsSetter
/**
 * Internal aliases can be named only inside this module, while the unmarked ones are public and
 * can be named from other modules as well.
 */
internal typealias TeamsPrimaryAction = ModuleStateRegistrar
internal typealias TeamsSecondaryAction = ActionsListUpdater
internal typealias PlayersContentStateSetter = ContentStateSetter
typealias TeamsContentStateSetter = ContentStateSetter2

/** The players page's load, run when the competitions arrive: the players comparator's grids are applied. */
class PlayerListLoadCoroutine(
    val data: PageConfig?,
    val viewModel: ComparatorPageViewModel,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Each invocation builds a fresh PlayersLoader from the stored page config and view model and
     * suspends until its load finishes. The scope argument is not passed on, so the loader's work
     * is tied to whichever coroutine calls invoke.
     */
    override suspend fun invoke(scope: CoroutineScope) = PlayersLoader(data, viewModel).load()
}

/** The page's state as the pager reads it: its competition's skeleton and the comparator tab search. */
val ComparatorScreenState.pageState get() = this
/**
 * A getter-only extension property is evaluated on every access, so this reads the skeleton's
 * current value at that moment rather than a value captured once.
 */
val ComparatorScreenState.competition get() = competitionSkeleton.value
/**
 * Hands back the tab search holder itself, so callers see later changes made to it.
 */
val ComparatorScreenState.tabCompetitionState get() = comparatorTabFound

/** The number of competitions loaded (0 before they arrive). */
val MutableState<CompetitionList?>.size: Int get() = value?.data?.size ?: 0

/** A module that reports an error or nothing to show, with its id. */
fun ComparatorScreenState.removeItem(module: Pair<String, ScreenState>) {
    // The map is keyed by module id, so a later report for the same id replaces the earlier one.
    // For example, reporting ("m1", error) and then ("m1", empty) leaves only the empty state
    // stored under "m1".
    modules[module.first] = module.second
}

/** The actions the selected page's modules offer. */
fun ComparatorScreenState.selectTab(actions: List<ActionContent>) {
    // The whole list is replaced, not appended to, so an empty list clears the actions the
    // previous page offered.
    uiEvent.value = actions
}

/**
 * Reading LocalConfiguration inside composition makes the caller recompose when the configuration
 * changes. Any orientation other than landscape, including an undefined one, counts as not
 * landscape.
 */
@Composable
private fun isLandscape() = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

/** One pager page (players or teams) in the form the pager calls: the content screen over that tab's page. */
@Composable
fun ComparatorPageContentScreen(
    repository: AnalyticsTracker,
    compItem: CompetitionSkeleton?,
    navController: NavController,
    pagerData: PageConfig?,
    dataSource: LoginManager,
    isLoading: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    onBack: () -> Unit,
    selectedCategory: Competition?,
    tabCompetitionfetchingRunning: Boolean?,
    onRetry: () -> Unit,
    loadingState: Boolean,
    IsPlayersTabFetchRunning: Boolean,
    primaryAction: (ScreenState, String) -> Unit,
    secondaryAction: (List<ActionContent>) -> Unit,
    contentState: (@Composable () -> Unit) -> Unit,
    contentFunction: (@Composable () -> Unit) -> Unit,
    config: Config = hiltViewModel<ComparatorPageViewModel>().session.config,
) = ComparatorPageContentScreen(
    pageConfig = pagerData,
    telemetry = repository,
    config = config,
    navController = navController,
    loginManager = dataSource,
    isLandscape = isLandscape(),
    snackbarHostState = snackbarHostState,
    onLoginClick = onBack,
    startService = onRetry,
    competition = selectedCategory,
    competitionSkeleton = compItem,
    clearSelection = loadingState,
    showLogin = null,
    isErrorOrEmptyModule = primaryAction,
    onActionsChanged = secondaryAction,
    onContentBuilder = contentState,
    gamStickyAdContent = contentFunction,
)

/**
 * The single-content layout (a page without the comparator tabs) in the form the scaffold calls; its competition
 * is the selected tab's, else the page's selected competition.
 */
@Composable
fun ComparatorContent(
    details: PageConfig,
    eventHandler: AnalyticsTracker,
    config: Config,
    navController: NavController,
    stateHolder: LoginManager,
    isLoadingState: Boolean,
    snackbarHostState: SnackbarHostState,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    selectedTabState: MutableState<Any?>,
    comparatorData: CompetitionSkeleton?,
    tabExpandedState: Boolean,
    onTabSelected: (List<ActionContent>) -> Unit,
    onItemRemoved: (Pair<String, ScreenState>) -> Unit,
    onTopBarContentChange: (@Composable () -> Unit) -> Unit,
    contentWrapper: (@Composable () -> Unit) -> Unit,
    selectedCompetition: Competition? = hiltViewModel<ComparatorPageViewModel>().getSelectedTab(),
) = ComparatorPageContentScreen(
    pageConfig = details,
    telemetry = eventHandler,
    config = config,
    navController = navController,
    loginManager = stateHolder,
    isLandscape = isLandscape(),
    snackbarHostState = snackbarHostState,
    onLoginClick = onBackClick,
    startService = onCloseClick,
    competition = selectedTabState.value as? Competition ?: selectedCompetition,
    competitionSkeleton = comparatorData,
    clearSelection = tabExpandedState,
    showLogin = null,
    isErrorOrEmptyModule = { state, id -> onItemRemoved(id to state) },
    onActionsChanged = onTabSelected,
    onContentBuilder = onTopBarContentChange,
    gamStickyAdContent = contentWrapper,
)

/** The selection sheet for teams in the form the content screen calls. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ComparatorSelectionBottomSheet(
    teams: List<Team>? = null,
    players: List<Player2>? = null,
    teamOptions: List<TeamEdition>? = null,
    positionOptions: List<Position>? = null,
    isTeamSelection: Boolean,
    isLoading: Boolean,
    sheetState: SheetState,
    onShowChange: (Boolean) -> Unit,
    searchText: MutableState<String>?,
    onItemSelected: (String) -> Unit,
    onTeamFilterSelected: (String) -> Unit,
    onPositionFilterSelected: (String) -> Unit,
    onSearchFilterSelected: (String) -> Unit,
) = BottomSheetComparator(
    teams, players, teamOptions, positionOptions, isTeamSelection, isLoading, sheetState, onShowChange,
    searchText, onItemSelected, onSearch = onSearchFilterSelected, onTeamSearch = onTeamFilterSelected,
    onPositionPlayerSearch = onPositionFilterSelected,
)

/** Watches the list's scroll: the compare buttons show while the selectors are off screen. */
internal suspend fun observeComparatorScroll(
    listState: androidx.compose.foundation.lazy.LazyListState,
    showLogin: Boolean?,
    player1: MutableState<player.DetailPlayer?>,
    player2: MutableState<player.DetailPlayer?>,
    team1: MutableState<Team?>,
    team2: MutableState<Team?>,
    playersButton: MutableState<Boolean>,
    teamsButton: MutableState<Boolean>,
) = ComparatorVisibilityCollector(listState, showLogin, player1, player2, team1, team2, playersButton, teamsButton)

/** The sticky header over the list: the compared players' and teams' rows. */
@Composable
fun LazyItemScope.ComparatorStickyHeader(
    showPlayers: MutableState<Boolean>,
    player1: MutableState<player.DetailPlayer?>,
    player2: MutableState<player.DetailPlayer?>,
    playersColors: MutableState<Colors?>,
    showTeams: MutableState<Boolean>,
    team1: MutableState<Team?>,
    team2: MutableState<Team?>,
    teamsColors: MutableState<Colors?>,
) = ComparatorStickyHeaderContent(showPlayers, player1, player2, playersColors, showTeams, team1, team2, teamsColors)

/**
 * The alias gives the type ComparatorModuleContentItem a second name, so the call in the
 * same-named item function below constructs that type instead of resolving back to the function.
 */
private typealias ComparatorModuleContentItemContent = ComparatorModuleContentItem

/** A state handed on through a holder, as the list items' content classes take it. */
internal fun <T> ref(value: T) = kotlin.jvm.internal.Ref.ObjectRef<T>().also { it.element = value }

/** The players' selector row (the two player cards). */
@Composable
fun LazyItemScope.ComparatorPlayersItem(
    backgroundHex: String,
    colors: MutableState<Colors?>,
    module: Module,
    color: androidx.compose.ui.graphics.Color?,
    player1: MutableState<player.DetailPlayer?>,
    player2: MutableState<player.DetailPlayer?>,
    viewModel: comparator.ui.players.ComparatorPlayersViewModel,
    showPlayer1Sheet: MutableState<Boolean>,
    showPlayer2Sheet: MutableState<Boolean>,
) = ComparatorItemContent(
    backgroundHex, ref(colors), module, color ?: androidx.compose.ui.graphics.Color.Unspecified, ref(player1), ref(player2),
    viewModel, showPlayer1Sheet, showPlayer2Sheet,
)(this)

/** The players' stats side by side, once both are chosen. */
@Composable
fun LazyItemScope.ComparatorPlayersStatsItem(
    backgroundHex: String,
    player1: MutableState<player.DetailPlayer?>,
    player2: MutableState<player.DetailPlayer?>,
    competition: Competition?,
    colors: MutableState<Colors?>,
) {
    // With no competition the item stays in the list but draws nothing. The ref holders point at
    // the very MutableState objects passed in, so anything written through them reaches the shared
    // selection state.
    competition?.let { ComparatorHeaderItem(backgroundHex, ref(player1), ref(player2), it, ref(colors))(this) }
}

/** The teams' selector row (the two team cards). */
@Composable
fun LazyItemScope.ComparatorTeamsItem(
    backgroundHex: String,
    colors: MutableState<Colors?>,
    module: Module,
    color: androidx.compose.ui.graphics.Color?,
    team1: MutableState<Team?>,
    team2: MutableState<Team?>,
    team1Stats: MutableState<stats2.TeamStatsInfo?>,
    team2Stats: MutableState<stats2.TeamStatsInfo?>,
    viewModel: comparator.teams.ComparatorTeamsViewModel,
    showTeam1Sheet: MutableState<Boolean>,
    showTeam2Sheet: MutableState<Boolean>,
) = ComparatorTeamItem(
    backgroundHex, ref(colors), module, color ?: androidx.compose.ui.graphics.Color.Unspecified, ref(team1), ref(team2),
    ref(team1Stats), ref(team2Stats), viewModel, showTeam1Sheet, showTeam2Sheet,
)(this)

/** The teams' stats side by side, once both are chosen. */
@Composable
fun LazyItemScope.ComparatorTeamsStatsItem(
    backgroundHex: String,
    team1: MutableState<Team?>,
    team2: MutableState<Team?>,
    viewModel: comparator.teams.ComparatorTeamsViewModel,
    colors: MutableState<Colors?>,
    competition: Competition?,
) {
    // As with the players row, a null competition leaves an empty item, and a fresh holder is made
    // on each recomposition around the same shared states.
    competition?.let { ComparatorRowItem(backgroundHex, ref(team1), ref(team2), viewModel, ref(colors), it)(this) }
}

/** Any other module of the page, drawn by the page's module dispatch on the grid's background. */
@Composable
fun LazyItemScope.ComparatorModuleContentItem(
    sectionTitle: String,
    pageConfig: PageConfig,
    widgetInfoRestricted: SnapshotStateMap<String, Boolean>,
    module: Module,
    grid: Grid,
    telemetry: AnalyticsTracker,
    config: Config,
    navController: NavController?,
    loginManager: LoginManager,
    isLandscape: Boolean,
    snackbarHostState: SnackbarHostState,
    startService: () -> Unit,
    onActionsChanged: (List<ActionContent>) -> Unit,
    onContentBuilder: (@Composable () -> Unit) -> Unit,
    gamStickyAdContent: (@Composable () -> Unit) -> Unit,
    onLoginClick: () -> Unit,
    isErrorOrEmptyModule: (ScreenState, String) -> Unit,
) = ComparatorModuleContentItemContent(
    sectionTitle, pageConfig, widgetInfoRestricted, module, grid, telemetry, config, navController!!, loginManager,
    isLandscape, snackbarHostState, startService, onActionsChanged, onContentBuilder, gamStickyAdContent, onLoginClick,
    isErrorOrEmptyModule,
)(this)

/**
 * The arguments are Ref holders, not MutableStates, so this call cannot resolve to this function
 * again; it reaches the same-named callee that takes holders.
 */
@Composable
fun androidx.compose.animation.AnimatedVisibilityScope.ComparatorAnimatedContent(
    player1: MutableState<player.DetailPlayer?>,
    player2: MutableState<player.DetailPlayer?>,
    colors: MutableState<Colors?>,
) = ComparatorAnimatedContent(ref(player1), ref(player2), ref(colors))(this)

/**
 * Same pattern for the teams: the holder arguments send the call to the same-named callee rather
 * than back into this function.
 */
@Composable
fun androidx.compose.animation.AnimatedVisibilityScope.ComparatorVisibilityContent(
    team1: MutableState<Team?>,
    team2: MutableState<Team?>,
    colors: MutableState<Colors?>,
) = ComparatorVisibilityContent(ref(team1), ref(team2), ref(colors))(this)

/** The players page's grids: their modules' sponsor texts are resolved, as the teams page's are. */
fun ComparatorScreenState.setGrids(grids: List<Grid>) {
    // The work runs in viewModelScope, so it outlives the calling composition and is cancelled
    // with the view model. This function returns before the brandings are resolved, and each call
    // starts its own coroutine, so two quick calls run side by side.
    viewModelScope.launch { resolveTabBrandings(grids) }
}

/**
 * A grid of tabs in the comparator list: its tab areas in a tab row over a pager (swiping off, the
 * tabs move it), each page drawn by ComparatorPagerContent with the list's shared selection states.
 */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.ComparatorContentItem(
    backgroundHex: String,
    accentColor: androidx.compose.ui.graphics.Color?,
    grid: Grid,
    ctaSelections: SnapshotStateMap<String, Boolean>,
    player1: MutableState<player.DetailPlayer?>,
    player2: MutableState<player.DetailPlayer?>,
    team1: MutableState<Team?>,
    team2: MutableState<Team?>,
    team1Stats: MutableState<stats2.TeamStatsInfo?>,
    team2Stats: MutableState<stats2.TeamStatsInfo?>,
    playersColors: MutableState<Colors?>,
    teamsColors: MutableState<Colors?>,
    teamsViewModel: comparator.teams.ComparatorTeamsViewModel,
    navController: NavController?,
    snackbarHostState: SnackbarHostState,
    competition: Competition?,
    showTeam1Sheet: MutableState<Boolean>,
    showTeam2Sheet: MutableState<Boolean>,
    showPlayer1Sheet: MutableState<Boolean>,
    showPlayer2Sheet: MutableState<Boolean>,
    page: PageConfig,
    telemetry: AnalyticsTracker,
    config: Config,
    loginManager: LoginManager,
    isLandscape: Boolean,
    startService: () -> Unit,
    onActionsChanged: (List<ActionContent>) -> Unit,
    onContentBuilder: (@Composable () -> Unit) -> Unit,
    gamStickyAdContent: (@Composable () -> Unit) -> Unit,
    onLoginClick: () -> Unit,
    isErrorOrEmptyModule: (ScreenState, String) -> Unit,
) {
    // The column's background comes from the grid's hex colour. A null result from hexToColor
    // falls back to transparent rather than failing.
    androidx.compose.foundation.layout.Column(
        androidx.compose.ui.Modifier.background(
            navigation4.hexToColor(backgroundHex) ?: androidx.compose.ui.graphics.Color.Transparent
        )
    ) {
        // Tab clicks need a scope in which to move the pager. This one is tied to the item and is
        // cancelled when the item leaves composition.
        val scope = androidx.compose.runtime.rememberCoroutineScope()
        // The pager starts on page 0 at offset 0f. Its page count is read from the lambda, so it
        // follows the grid: with three tab areas the pages are 0, 1 and 2.
        val pagerState = androidx.compose.foundation.pager.rememberPagerState(0, 0f) { grid.gridTabsAreas.size }
        // The row scrolls only when there are more than two tabs. Three tabs give a scrollable
        // row, while two stay fixed in place.
        app.tabs.CategorizedTabRow(pagerState, scrollable = grid.gridTabsAreas.size > 2) {
            // Tabs are laid out in area order, so a tab's index is also the pager page it selects.
            grid.gridTabsAreas.forEachIndexed { index, area ->
                val name = area.gridConfigArea?.name ?: ""
                // An area without a config area still gets a tab. Its id falls back to the index
                // as text, so the second such tab gets id "1", and its label is empty. Every tab
                // gets its own PageChangeHandler, all built over the same pager state and scope.
                app.tabs.CategorizedTab(
                    index, pagerState.currentPage,
                    app.football.model.Category(area.gridConfigArea?.id ?: index.toString(), name, name),
                    PageChangeHandler(pagerState, scope),
                )
            }
        }
        // Swiping is switched off, so the visible page changes only through the tabs' handlers.
        // The module callback passed in last forwards a report only when its state is non-null,
        // and null states are dropped before they reach isErrorOrEmptyModule.
        androidx.compose.foundation.pager.HorizontalPager(state = pagerState, userScrollEnabled = false) { index ->
            ComparatorPagerContent(
                grid, ctaSelections, player1, player2, team1, team2, team1Stats, team2Stats, playersColors, teamsColors,
                teamsViewModel, navController, accentColor ?: androidx.compose.ui.graphics.Color.Unspecified,
                snackbarHostState, competition, showTeam1Sheet, showTeam2Sheet, showPlayer1Sheet, showPlayer2Sheet, page,
                telemetry, config, loginManager, isLandscape, startService, onActionsChanged, onContentBuilder,
                gamStickyAdContent, onLoginClick, { state, id -> if (state != null) isErrorOrEmptyModule(state, id) },
            )(this, index)
        }
    }
}

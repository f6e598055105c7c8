/*
 * Provides thin composable forwarders that hold no state and no logic of their own. Each one hands
 * its arguments to the declaration in comparator.ui or app.stats.comparator. The arguments are
 * passed by position, not by name. Many neighbouring parameters share a type, such as the first
 * and second MutableState pairs. If either side's parameter order changes, the code still
 * compiles, but players, teams or stats would silently swap sides or slots.
 */
package comparator.modules

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.carousel.matches.Competition
import app.carousel.state.Colors
import app.carousel.state.Module
import app.football.players.Team
import player.DetailPlayer
import stats2.PlayerSlot
import stats2.TeamStatsInfo
import ui.state.ScreenState

/*
 * The comparator modules and their selector screens in the named forms the grid-tab pager and the
 * module dispatch call them (the same parameters as the declarations they hand on to).
 */

@Composable
fun ShowComparatorModules(
    navController: NavController?,
    config: Module,
    accentColor: Color,
    snackbarHostState: SnackbarHostState,
    onAction: (ScreenState) -> Unit,
    analyticsTracker: Competition?,
    firstTeamState: MutableState<DetailPlayer?>,
    secondTeamState: MutableState<DetailPlayer?>,
    firstRankingState: MutableState<Team?>,
    secondRankingState: MutableState<Team?>,
    firstStatsState: MutableState<TeamStatsInfo?>,
    secondStatsState: MutableState<TeamStatsInfo?>,
    firstPlayersState: MutableState<Colors?>,
    secondPlayersState: MutableState<Colors?>,
    isLoading: Boolean,
    isLast: Boolean,
    onSheetRequested: (PlayerSlot) -> Unit,
) = comparator.ui.ShowComparatorModules(
    navController, config, accentColor, snackbarHostState, onAction, analyticsTracker, firstTeamState, secondTeamState,
    firstRankingState, secondRankingState, firstStatsState, secondStatsState, firstPlayersState, secondPlayersState,
    isLoading, isLast, onSheetRequested,
)

/**
 * Player 1 and player 2 have the same type, so the slot each one fills depends only on argument
 * order.
 */
@Composable
fun ComparatorPagePlayersScreen(
    module: Module,
    fallbackColor: Color,
    player1: MutableState<DetailPlayer?>,
    player2: MutableState<DetailPlayer?>,
    colors: MutableState<Colors?>,
    showSection: Boolean,
    onOpenBottomSheet: (PlayerSlot) -> Unit,
) = comparator.ui.ComparatorPagePlayersScreen(module, fallbackColor, player1, player2, colors, showSection, onOpenBottomSheet)

/**
 * Each team comes with its own stats card state. Team 1 pairs with teamStatsCard1 and team 2 with
 * teamStatsCard2, and that pairing must stay aligned.
 */
@Composable
fun ComparatorPageTeamsScreen(
    module: Module,
    fallbackColor: Color,
    team1: MutableState<Team?>,
    team2: MutableState<Team?>,
    teamStatsCard1: MutableState<TeamStatsInfo?>,
    teamStatsCard2: MutableState<TeamStatsInfo?>,
    colors: MutableState<Colors?>,
    showSection: Boolean,
    onOpenBottomSheet: (PlayerSlot) -> Unit,
) = comparator.ui.ComparatorPageTeamsScreen(
    module, fallbackColor, team1, team2, teamStatsCard1, teamStatsCard2, colors, showSection, onOpenBottomSheet,
)

/**
 * Always passes a bare Modifier first, so callers of this form cannot pass a modifier of their
 * own. The ordering pair goes through unchanged as the last argument.
 */
@Composable
fun drawTeams(team1: MutableState<Team?>, team2: MutableState<Team?>, competition: Competition?, isHomepage: Boolean, ordering: Pair<String, String>) =
    app.stats.comparator.drawTeams(Modifier, team1, team2, competition, isHomepage, ordering)

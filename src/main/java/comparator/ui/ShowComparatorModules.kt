/*
 * Picks the players or the teams comparator by the module's type and draws nothing for any other
 * type. Each branch first shows the selection screen with the shared selection and colour states
 * and the bottom-sheet callback. Once both sides hold a value, the branch builds a name-ordering
 * pair from the category colours, four theme colours and each side's accent colour. It then draws
 * the comparison stats with that pair. The two branches follow the same steps and differ only in
 * the states they pass.
 */
package comparator.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.carousel.matches.Competition
import app.carousel.state.ModuleType
import app.carousel.state.Colors
import app.carousel.state.Module
import app.football.players.Team
import app.navigation4.toHexString
import comparator.modules.drawTeams
import comparator.modules.ComparatorPagePlayersScreen
import comparator.modules.ComparatorPageTeamsScreen
import comparator.stats.players.draw
import team.ordering.TeamNameOrdering
import player.DetailPlayer
import stats2.PlayerSlot
import stats2.TeamStatsInfo
import ui.state.ScreenState
import ui.theme.appColors

/**
 * Shows the players or teams comparator for the module and, once both sides are chosen, their stats.
 */
@Composable
fun ShowComparatorModules(
    navController: NavController? = null,
    module: Module,
    fallbackColor: Color,
    snackbarHostState: SnackbarHostState,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    competition: Competition?,
    player1Mutable: MutableState<DetailPlayer?>,
    player2Mutable: MutableState<DetailPlayer?>,
    team1Mutable: MutableState<Team?>,
    team2Mutable: MutableState<Team?>,
    teamStatsCard1: MutableState<TeamStatsInfo?>,
    teamStatsCard2: MutableState<TeamStatsInfo?>,
    colorsEntitiesPlayers: MutableState<Colors?>,
    colorsEntitiesTeams: MutableState<Colors?>,
    showSection: Boolean = false,
    showDrawer: Boolean = false,
    openBottomSheet: (PlayerSlot) -> Unit,
) {
    when (module.moduleType) {
        ModuleType.MODULE_TAB_COMPARATOR_PLAYER ->
        {
            ComparatorPagePlayersScreen(
                module = module,
                fallbackColor = fallbackColor,
                player1 = player1Mutable,
                player2 = player2Mutable,
                colors = colorsEntitiesPlayers,
                showSection = showSection,
                onOpenBottomSheet = openBottomSheet
            )
            // While either player is null, only the selection screen appears.
            if (player1Mutable.value != null && player2Mutable.value != null) {
                // Without loaded category colours, a Colors of three empty strings is passed, so
                // pickNamePair always gets a non-null value.
                val catColors = colorsEntitiesPlayers.value ?: Colors("", "", "")
                // The four theme colours are passed as lowercase hex strings and are read from
                // appColors on each composition.
                val primary = appColors().brand.primary.color.toHexString().lowercase()
                val secondary = appColors().brand.secondary.color.toHexString().lowercase()
                val tertiary = appColors().support.tertiary.toHexString().lowercase()
                val quaternary = appColors().accent.quaternary.toHexString().lowercase()
                // Each player's accent comes from the team of the first squad in their list. A
                // missing player, an empty squad list or a missing team gives null, which orEmpty
                // turns into an empty string.
                val p1Accent = player1Mutable.value?.squads?.firstOrNull()?.team?.colorAccent
                val p2Accent = player2Mutable.value?.squads?.firstOrNull()?.team?.colorAccent
                val pair = TeamNameOrdering.pickNamePair(
                    catColors, primary, secondary, tertiary, quaternary,
                    p1Accent.orEmpty(), p2Accent.orEmpty()
                )
                // The competition may still be null here, since only the two players are checked
                // above.
                draw(
                    player1 = player1Mutable,
                    player2 = player2Mutable,
                    competition = competition,
                    ordering = pair
                )
            }
        }
        ModuleType.MODULE_TAB_COMPARATOR_TEAM ->
        {
            ComparatorPageTeamsScreen(
                module = module,
                fallbackColor = fallbackColor,
                team1 = team1Mutable,
                team2 = team2Mutable,
                teamStatsCard1 = teamStatsCard1,
                teamStatsCard2 = teamStatsCard2,
                colors = colorsEntitiesTeams,
                showSection = showSection,
                onOpenBottomSheet = openBottomSheet
            )
            // As in the players branch, stats are drawn only when both teams are selected.
            if (team1Mutable.value != null && team2Mutable.value != null) {
                val catColors = colorsEntitiesTeams.value ?: Colors("", "", "")
                val primary = appColors().brand.primary.color.toHexString().lowercase()
                val secondary = appColors().brand.secondary.color.toHexString().lowercase()
                val tertiary = appColors().support.tertiary.toHexString().lowercase()
                val quaternary = appColors().accent.quaternary.toHexString().lowercase()
                // The two accents are made non-null differently, with the elvis operator here and
                // orEmpty below, but both give an empty string when the team or its accent is
                // null.
                val team1Accent = team1Mutable.value?.colorAccent ?: ""
                val team2Accent = team2Mutable.value?.colorAccent
                val pair = TeamNameOrdering.pickNamePair(
                    catColors, primary, secondary, tertiary, quaternary,
                    team1Accent, team2Accent.orEmpty()
                )
                // showDrawer reaches drawTeams as isHomepage, while showSection goes only to the
                // selection screens.
                drawTeams(
                    team1 = team1Mutable,
                    team2 = team2Mutable,
                    competition = competition,
                    isHomepage = showDrawer,
                    ordering = pair
                )
            }
        }
        else -> Unit
    }
}

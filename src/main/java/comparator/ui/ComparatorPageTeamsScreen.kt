/*
 * Lays out the team comparison module: an optional sponsor banner, then either a progress bar
 * while loading or a pair of team selector cards. The cards read team selections, stats and entity
 * colors from caller-owned mutable states, so writes to those states elsewhere recompose them.
 * Tapping either card launches the caller's bottom-sheet opener with the matching slot, TEAM1 or
 * TEAM2.
 */
package comparator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.carousel.state.Colors
import app.carousel.state.Module
import app.football.players.Team
import app.navigation4.toHexString
import app.sponsors.bigSponsorDrawer
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import stats2.PlayerSlot
import team.ordering.namePairTeams
import stats2.TeamStatsInfo
import ui.theme.colors
import ui.theme.spacings

@Composable
fun ComparatorPageTeamsScreen(
    module: Module,
    topColor: Color,
    team1Mutable: MutableState<Team?>,
    team2Mutable: MutableState<Team?>,
    teamStatsCard1: MutableState<TeamStatsInfo?>,
    teamStatsCard2: MutableState<TeamStatsInfo?>,
    colorsEntitiesTeams: MutableState<Colors?>,
    isLoading: Boolean = false,
    openBottomSheet: (PlayerSlot) -> Unit,
) {
    // This scope is tied to this composable's place in the composition, so sheet openings it
    // launches are cancelled if the screen leaves the composition.
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    val moduleRequest = module

    //Sponsors Banner
    moduleRequest.moduleHeaderModel.sponsors?.let { sponsor ->
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacings.size40),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spacer separates the banner from the content above it. The whole banner column
            // is emitted only when the module header carries sponsors.
            Spacer(modifier = Modifier.height(spacings.size60))
            bigSponsorDrawer(sponsors = sponsor)
        }
    }

    // Loading replaces the selector cards entirely, so no team data is read from the states until
    // isLoading is false.
    if (isLoading) {
        Column(
            modifier = Modifier.padding(vertical = spacings.size120),
            verticalArrangement = Arrangement.Top,
        ) {
            ProgressBarModule()
        }
    } else {
        // Both cards share the same single-team prompt, and the third placeholder asks for two
        // teams. Missing entity colors fall back to a Colors of three empty strings. The theme's
        // palette, accent and surface colors are passed as lowercase hex strings, and each team's
        // accent is an empty string while that slot has no team.
        SelectorsCardsComparator(
            selectPlaceholder = stringResource(R.string.select_one_team),
            selectPlaceholder2 = stringResource(R.string.select_one_team),
            selectPlaceholder3 = stringResource(R.string.select_two_teams_to_compare),
            topColor = topColor,
            palatsPlaceholder = null,
            palatsPlaceholder2 = null,
            palatsPlaceholder3 = null,
            logo1 = team1Mutable.value,
            logo2 = team2Mutable.value,
            teamData1 = teamStatsCard1.value,
            teamData2 = teamStatsCard2.value,
            entities =
                namePairTeams(
                    colorsEntitiesTeams.value ?: Colors("", "", ""),
                    colors().palette().first
                        .toHexString()
                        .lowercase(),
                    colors().palette().second
                        .toHexString()
                        .lowercase(),
                    colors().accent().color()
                        .toHexString()
                        .lowercase(),
                    colors().surface().color()
                        .toHexString()
                        .lowercase(),
                    team1Mutable.value?.colorAccent ?: "",
                    team2Mutable.value?.colorAccent ?: "",
                ),
            onClickPalats = { coroutineScope.launch { openBottomSheet(PlayerSlot.TEAM1) } },
            onClickPalats2 = { coroutineScope.launch { openBottomSheet(PlayerSlot.TEAM2) } },
        )
    }
}

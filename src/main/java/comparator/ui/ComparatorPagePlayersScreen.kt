/*
 * Renders the player comparator page: an optional sponsor banner, then either a progress bar while
 * loading or a pair of selector cards fed from the two player states and the shared colors state.
 * The player and color states are only read here, not written. Each card's tap launches a
 * coroutine in the composition's scope. The second card opens the bottom sheet for
 * PlayerSlot.PLAYER2, while the first card hands openBottomSheet on to RecoverTicketCoroutine.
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
import app.navigation4.toHexString
import app.sponsors.bigSponsorDrawer
import app.ui.components.ProgressBarModule
import kotlinx.coroutines.launch
import player.DetailPlayer
import stats2.PlayerSlot
import team.ordering.TeamNameOrdering
import team.ordering.pickNamePair
import ui.theme.AppTheme
import ui.theme.getColors

@Composable
fun ComparatorPagePlayersScreen(
    module: Module,
    color: Color,
    player1Mutable: MutableState<DetailPlayer?>,
    player2Mutable: MutableState<DetailPlayer?>,
    colorsEntitiesPlayers: MutableState<Colors?>,
    isLoading: Boolean = false,
    openBottomSheet: (PlayerSlot) -> Unit,
) {
    // The scope is tied to this composition, so selection coroutines still running are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()

    // Drawn before and apart from the loading branch, so the sponsor banner stays visible while
    // loading; skipped entirely when the header has no sponsors.
    module.moduleHeaderModel.sponsors?.let { sponsors ->
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Spacer(modifier = Modifier.height(AppTheme.LocalSpacings.current.size60))
                bigSponsorDrawer(sponsors)
            }
    }

    // While loading, the selectors are not composed at all, so neither player state nor the colors
    // state is read.
    if (isLoading) {
        Column(
                modifier = Modifier.padding(vertical = AppTheme.LocalSpacings.current.size120),
                verticalArrangement = Arrangement.Top
        ) {
            ProgressBarModule()
        }
    } else {

        val selectOnePlayer = stringResource(com.weldaria.maker.common.R.string.select_one_player)
        val selectTwoPlayers =
            stringResource(com.weldaria.maker.common.R.string.select_one_player)
        val selectTwoPlayersToCompare =
            stringResource(com.weldaria.maker.common.R.string.select_two_players_to_compare)

        // Colors come from pickNamePair: a null colors state falls back to a Colors built from
        // empty strings, and each name color is the accent of the player's first squad team, or
        // empty when the player, squads or team is missing; theme colors are passed as lowercase
        // hex strings.
        SelectorsCardsComparator(
            textGroup1 = selectOnePlayer,
            textGroup2 = selectTwoPlayers,
            textHeader = selectTwoPlayersToCompare,
            color = color,
            match1 = player1Mutable.value,
            match2 = player2Mutable.value,
            colors = TeamNameOrdering.pickNamePair(
                nullableColors = colorsEntitiesPlayers.value ?: Colors("", "", ""),
                greenTextColorHex = getColors().highlight().positive.color.toHexString().lowercase(),
                redTextColorHex = getColors().highlight().negative.color.toHexString().lowercase(),
                defaultTextColorHex = getColors().text().primary().toHexString().lowercase(),
                selectableTextColorHex = getColors().selection().text().toHexString().lowercase(),
                nameText1 = player1Mutable.value?.squads?.firstOrNull()?.team?.colorAccent ?: "",
                nameText2 = player2Mutable.value?.squads?.firstOrNull()?.team?.colorAccent ?: ""
            ),
            openBottomSheet1 = {
                scope.launch {
                    // Slot one is not fixed here; openBottomSheet is handed on to
                    // RecoverTicketCoroutine to decide the call.
                    RecoverTicketCoroutine(openBottomSheet = openBottomSheet)
                }
            },
            openBottomSheet2 = {
                scope.launch {
                    // Opens the bottom sheet for PlayerSlot.PLAYER2.
                    Player2SelectedEffect(openBottomSheet)
                }
            }
        )
    }
}

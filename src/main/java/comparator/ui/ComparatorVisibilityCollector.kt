/*
 * Collects the list's visible items on every layout change and sets two button states. The first
 * button shows when the flag holds, the players item is off screen and both players are set. The
 * second shows when the flag is false, the teams item is off screen and both teams are set. The
 * collection only ends when its coroutine is cancelled.
 */
package comparator.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.football.players.Team
import player.DetailPlayer
import stats2.ComparatorKey

internal suspend fun ComparatorVisibilityCollector(
    listState: LazyListState,
    selectedFlag: Boolean?,
    playerState1: MutableState<DetailPlayer?>,
    playerState2: MutableState<DetailPlayer?>,
    teamState1: MutableState<Team?>,
    teamState2: MutableState<Team?>,
    buttonState1: MutableState<Boolean>,
    buttonState2: MutableState<Boolean>
) {
    snapshotFlow { listState.layoutInfo.visibleItemsInfo }.collect { items ->
        val selected = selectedFlag ?: true
        val playerExists = items.any { it.key == ComparatorKey.COMPARATOR_PLAYERS }
        val teamExists = items.any { it.key == ComparatorKey.COMPARATOR_TEAMS }

        val firstPlayer = playerState1.value
        val secondPlayer = playerState2.value
        val firstTeam = teamState1.value
        val secondTeam = teamState2.value

        val button1Visible = selected &&
            !playerExists &&
            firstPlayer != null &&
            secondPlayer != null

        // This uses the same resolved flag, so only one of the two buttons can show at a time.
        val button2Visible = !selected &&
            !teamExists &&
            !(firstTeam == null || secondTeam == null)

        buttonState1.value = button1Visible
        buttonState2.value = button2Visible
    }
}

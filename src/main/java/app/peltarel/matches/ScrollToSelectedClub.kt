/*
 * Scrolls a club list to the row holding the selected club, or to the top when none matches.
 */
package app.peltarel.matches

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.football.players.Team

suspend fun ScrollToSelectedClub(
    teamList: List<Team>,
    listState: LazyListState,
    selectedClubState: MutableState<String>?
) {
    val selectedClubIndex = teamList.indexOfFirst { it.id == selectedClubState?.value }
    if (selectedClubIndex != -1) {
        // The list shows three clubs per row.
        val rowIndex = selectedClubIndex / 3
        // For example, club index 7 gives row 2; offset 0 puts that row at the top.
        listState.scrollToItem(rowIndex, 0)
    } else {
        listState.scrollToItem(0, 0)
    }
}

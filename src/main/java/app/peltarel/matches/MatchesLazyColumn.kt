/*
 * Lazy-list content that lays clubs out as a grid of rows with three 100 dp items each, passing
 * the shared selected-club state to every item. Each item gets its own ClubClickHandler built from
 * the same scope, sheet callback, selection state and selection callback.
 */
package app.peltarel.matches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.players.Team
import app.onboarding.favteam.FavTeamItemDrawer
import kotlinx.coroutines.CoroutineScope
import ui.theme.AppTheme

class MatchesLazyColumn(
    private val teamList: List<Team>,
    private val selectedClubState: MutableState<String>?,
    private val coroutineScope: CoroutineScope,
    private val openBottomSheet: (Boolean) -> Unit,
    private val onSelectedClub: (String) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // Seven teams give chunks of 3, 3 and 1; an empty list gives no rows.
        val clubChunks = teamList.chunked(3)

        scope.items(clubChunks) { rowClubs ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 0.dp, vertical = AppTheme.spacings.size10),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A new handler is built for every item each time the row composes.
                rowClubs.forEach { club ->
                    FavTeamItemDrawer(
                        modifier = Modifier.width(100.dp),
                        team = club,
                        selectedId = selectedClubState,
                        onSelected = ClubClickHandler(coroutineScope, openBottomSheet, selectedClubState, onSelectedClub)
                    )
                }
                // Fill empty space for last row if needed
                if (rowClubs.size < 3) {
                    // A one-club row gets two spacers, so each club stays in the same column as
                    // those above; without them SpaceBetween would push a second club to the far
                    // right.
                    val emptySlots = 3 - rowClubs.size
                    repeat(emptySlots) {
                        Spacer(modifier = Modifier.width(100.dp))
                    }
                }
            }
        }
    }
}

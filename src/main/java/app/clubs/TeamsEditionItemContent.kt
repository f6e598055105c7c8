/*
 * Draws one row of the paged team list. It first clears the screen's placeholder flag, then
 * renders a ClubItem if the item at that index is loaded.
 */
package app.clubs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.paging.compose.LazyPagingItems
import app.football.players.TeamEdition

class TeamsEditionItemContent(
    val viewModel: ClubsViewModel,
    val items: LazyPagingItems<TeamEdition>,
    val onTeamClick: (String) -> Unit
) {

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {

        if (viewModel.showPlaceholder.value) viewModel.showPlaceholder.value = false

        // A null entry draws nothing for that slot.
        items[index]?.let {
            // The click handler is kept across recompositions while onTeamClick stays the same
            val clickHandler = remember(onTeamClick) { TeamIdClickHandler(onTeamClick) }
            ClubItem(it, onTeamClick = clickHandler)
        }

    }


}

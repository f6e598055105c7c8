/*
 * Renders a spaced horizontal row of compact club items from a paged flow of team editions,
 * passing item clicks on as team ids, and calls onShowContentChange(false) when paging ends with
 * nothing to show.
 */
package app.zenrotix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.clubs.ClubItem
import app.football.players.TeamEdition
import kotlinx.coroutines.flow.Flow
import ui.theme.getSpacings

@Composable
fun ShowTeamsCarouselEditionPagedList(
    state: Flow<PagingData<TeamEdition>>,
    onShowContentChange: (Boolean) -> Unit,
    onTeamClick: (String) -> Unit
) {

    val items = state.collectAsLazyPagingItems()
    // Both checks are needed: an empty list before appending has finished may still be loading, so
    // content is hidden only once the end is reached with zero items.
    if (items.itemCount == 0 && items.loadState.append.endOfPaginationReached) {
        onShowContentChange(false)
    } else {
        LazyRow(
            contentPadding = PaddingValues(horizontal = getSpacings().screenPadding),
            horizontalArrangement = Arrangement.spacedBy(
                space = getSpacings().itemSpacing
            )
        ) {
            items(items.itemCount) { index ->
                val item = items[index]
                // Slots that come back null render nothing.
                if (item != null) {
                    ClubItem(teamEdition = item, compact = true) { teamId ->
                        onTeamClick.invoke(teamId)
                    }

                }

            }
        }
    }
}

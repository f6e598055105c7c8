/*
 * Renders a paged list of team editions, with a full-height progress bar while showPlaceholder is
 * true. When paging reports zero items and the end of pagination, it clears the placeholder and
 * shows a no-results message. Otherwise each row is drawn by TeamsEditionItemContent, which also
 * clears the placeholder.
 */
package app.clubs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.error.ui.drawEmptyView
import app.football.players.TeamEdition
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.Flow
import ui.theme.getSpacings

@Composable
fun ShowTeamsEditionPagedList(
    viewModel: ClubsViewModel,
    state: Flow<PagingData<TeamEdition>>,
    onTeamClick: (String) -> Unit
) {

    // This is drawn in addition to the list or empty view below, not instead of them, until the
    // flag turns false.
    if (viewModel.showPlaceholder.value) {
        Column(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp)) {
            ProgressBarModule()
        }
    }

    val items = state.collectAsLazyPagingItems()

    // Both checks are needed, because the count is also zero while the first page is still
    // loading.
    if (items.itemCount == 0 && items.loadState.append.endOfPaginationReached)  {

        if (viewModel.showPlaceholder.value) viewModel.showPlaceholder.value = false

        // Displays empty view to the user when no items are available
        drawEmptyView(
            message = stringResource(id = R.string.no_results_available)
        )
    }
    else Column(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp)) {
        LazyColumn(
            contentPadding = PaddingValues(
                vertical = getSpacings().itemSpacing
            ),
            verticalArrangement = Arrangement.spacedBy(
                space = getSpacings().itemSpacing
            ),

            ) {
            // Reading items[i] inside the row content is what lets Paging load further pages as
            // the list scrolls.
            items(items.itemCount) { i ->
                TeamsEditionItemContent(
                    viewModel,
                    items,
                    onTeamClick
                ).invoke(this, i)
            }
        }
    }

}

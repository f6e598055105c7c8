package app.search.players

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.broadcasters.LayoutHelpers
import app.ui.item.ListEntry
import kotlinx.coroutines.flow.Flow
import model.RadioStream
import search.SearchItemList
import ui.theme.getSpacings

/**
 * Shows a two-column paged grid of players with a header; clicks pass the tapped player to
 * onElementClick.
 */
@Composable
fun  SearchPlayersPagedDrawer(
    pagingFlow: Flow<PagingData<ListEntry>>? = null,
    showEmpty: Boolean = true,
    searchItemList: SearchItemList<RadioStream>,
    loading: Boolean = false,
    onClickSeeAll: () -> Unit,
    onElementClick: (RadioStream) -> Unit
){
    // When pagingFlow is null nothing is collected, and the column below stays empty.
    val pagingItems = pagingFlow?.collectAsLazyPagingItems()
    // The column's height is worked out from the screen height in dp, read from the current
    // configuration.
    Column(
        LayoutHelpers.heightModifier(
            height = LocalConfiguration.current.screenHeightDp.toFloat(),
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        pagingItems?.let { items ->
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                reverseLayout = false,
                verticalArrangement = Arrangement.spacedBy(getSpacings().spacing),
                contentPadding = PaddingValues(getSpacings().padding),
            ) {
                // The header spans both columns and is built from the same collected items as the
                // cards.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    PagedDrawerHeaderLambda(items, showEmpty, onClickSeeAll)(this)
                }
                // Each player takes one of the two columns, so cards sit in pairs. A paged item is
                // null while its page is still loading, so that cell stays empty until it arrives.
                items(items.itemCount, span = SpanOneLambda()) { index ->
                    PagedPlayerItemLambda(items, onElementClick)(this, index)
                }
            }
        }
    }
}

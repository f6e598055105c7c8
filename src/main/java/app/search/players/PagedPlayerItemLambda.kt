/*
 * Draws the grid cell at index of a paged list, rendering a player entry only when the item there
 * is a RadioStream.
 */
package app.search.players

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.ui.item.ListEntry
import model.RadioStream

class PagedPlayerItemLambda(val pagingItems: LazyPagingItems<ListEntry>, val onPlayerClick: (RadioStream) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        (pagingItems[index] as? RadioStream)
            ?.let { DisplayPlayerSearch(it, onPlayerClick) }
    }
}

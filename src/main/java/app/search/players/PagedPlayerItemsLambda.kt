/*
 * Draws the grid cell at index of a paged list of pairs, rendering the pair's first element when
 * it is a RadioStream and ignoring the Int.
 */
package app.search.players

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.ui.item.ListEntry
import model.RadioStream

class PagedPlayerItemsLambda(val pagingItems: LazyPagingItems<Pair<ListEntry, Int>>, val onPlayerClick: (RadioStream) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        (pagingItems[index]?.first as? RadioStream)
            ?.let { DisplayPlayerSearch(it, onPlayerClick) }
    }
}

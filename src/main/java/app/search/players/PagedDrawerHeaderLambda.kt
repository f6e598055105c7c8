/*
 * Draws the grid header for a paged result list, passing the players title, a number read from the
 * first entry, the showEmpty flag and a retry callback.
 */
package app.search.players

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.paging.compose.LazyPagingItems
import app.ui.item.ListEntry
import com.weldaria.maker.common.R
import ui.search.common.DisplaySearchCommonHeaderElement

class PagedDrawerHeaderLambda(val pagingItems: LazyPagingItems<ListEntry>, val showEmpty: Boolean, val onRetry: () -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The number is 0 when no items are loaded or item 0 is a null placeholder; remember keeps
        // one wrapper per onRetry across recompositions.
        DisplaySearchCommonHeaderElement(stringResource(R.string.players),
            if (pagingItems.itemCount > 0)
                pagingItems[0]?.order ?: 0
            else 0, showEmpty, remember(onRetry) { ClickCallbackLambda(onRetry) }
        )
    }

}

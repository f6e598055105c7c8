package ui.allplayers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/**
 * Fixed span of 2, so the item fills a row only in a two-column grid.
 */
fun LazyGridItemSpanScope.FullSpanItemLambda(): GridItemSpan {
    // The item takes up two grid spaces
    return GridItemSpan(2)
}

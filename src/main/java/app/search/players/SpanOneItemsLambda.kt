/*
 * Grid span callback returning a one-column span for each item, ignoring both the scope and the
 * index.
 */
package app.search.players

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SpanOneItemsLambda : (LazyGridItemSpanScope, Int) -> GridItemSpan{
    override fun invoke(scope: LazyGridItemSpanScope, int: Int): GridItemSpan {
        return GridItemSpan(1)
    }
}

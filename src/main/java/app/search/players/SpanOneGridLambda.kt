/*
 * Span function for a lazy grid that gives every item a width of one column, whatever its index.
 */
package app.search.players

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SpanOneGridLambda : (LazyGridItemSpanScope, Int) -> GridItemSpan{
    override fun invoke(scope: LazyGridItemSpanScope, int: Int): GridItemSpan {
        return GridItemSpan(1)
    }
}

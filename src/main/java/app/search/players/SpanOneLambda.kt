/*
 * Lazy grid span lambda that ignores scope and index and always spans exactly one column.
 */
package app.search.players

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class SpanOneLambda : (LazyGridItemSpanScope, Int) -> GridItemSpan{
    override fun invoke(scope: LazyGridItemSpanScope, int: Int): GridItemSpan {
        return GridItemSpan(1)
    }
}

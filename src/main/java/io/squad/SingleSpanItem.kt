package io.squad

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Every grid item takes a single span.
object SingleSpanItem : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * The index is ignored, so the span never depends on position.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = GridItemSpan(1)
}

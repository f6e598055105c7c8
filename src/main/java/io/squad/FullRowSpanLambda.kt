/*
 * Supplies a reusable grid span function that makes one item cover both columns of the two-column
 * player grid.
 */
package io.squad

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class FullRowSpanLambda : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(p1: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(2)
    }

    companion object {
        val FULL_SPAN = FullRowSpanLambda()
    }
}

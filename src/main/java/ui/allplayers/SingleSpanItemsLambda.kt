/*
 * Span callback that gives every grid item one cell, whatever its index.
 */
package ui.allplayers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

val SingleSpanItemsLambda: LazyGridItemSpanScope.(Int) -> GridItemSpan = { GridItemSpan(1) }

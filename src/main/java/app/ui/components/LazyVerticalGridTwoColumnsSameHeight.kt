/*
 * Lays out items in a one-column lazy grid where each grid item is a Row holding two items, so
 * both items in a row share a height. Items come from a plain list when one is given, otherwise
 * from the paging items already loaded. An odd item count ends with a final row holding the last
 * item beside an empty spacer.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import ui.theme.getSpacings

@Composable
fun <T : Any> LazyVerticalGridTwoColumnsSameHeight(
    content: @Composable ((item: T, modifier: Modifier) -> Unit),
    items: LazyPagingItems<T>? = null,
    list: List<T>? = null
) {
    val spaceHorizontal = getSpacings().extraSmall
    val spaceVertical = getSpacings().small
    val dp16 = getSpacings().medium
    LazyVerticalGrid(
        columns = GridCells.Fixed(1),
        contentPadding = PaddingValues(dp16),
        verticalArrangement = Arrangement.spacedBy(spaceVertical),
        horizontalArrangement = Arrangement.Center
    ) {
        // The list wins when both are given; if neither is given, nothing is emitted.
        val listItems: List<T>? = list ?: items?.itemSnapshotList?.items
        // Paging access is recorded only when the data actually comes from the paging items.
        val pagingItems = if (list == null) items else null

        listItems?.let { items ->
            // Two items per row so both columns share the row's intrinsic height
            items(items.size / 2) { i ->
                val firstIndex = i * 2
                // For 5 items the pair loop runs 2 times, covering indices 0-1 and 2-3, and the
                // last item is added after the loop.
                val secondIndex = firstIndex + 1
                // The returned value is discarded; the call only tells the paging items that this
                // index was reached so further pages can load.
                pagingItems?.get(secondIndex)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Max),
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The equal weights split the row width evenly, and the padding on the inner
                    // sides forms the gap between the two columns.
                    content(items[firstIndex], Modifier
                        .padding(end = spaceHorizontal)
                        .weight(1f))
                    if (secondIndex < items.size) {
                        content(items[secondIndex], Modifier
                            .padding(start = spaceHorizontal)
                            .weight(1f))
                    }
                }
            }
            if (items.size % 2 != 0) {
                item {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Max),
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The half weight and the spacer keep the single item as wide as one
                        // column instead of stretching it across the row.
                        content(items.last(), Modifier.weight(0.5f))
                        Spacer(modifier = Modifier.weight(0.5f))
                    }
                }
            }
        }
    }
}

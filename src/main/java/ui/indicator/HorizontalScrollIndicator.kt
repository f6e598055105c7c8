package ui.indicator

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color

/** The colours of a scroll indicator: the whole track, and the thumb that marks the visible part. */
data class ScrollIndicatorColors(val track: Color, val thumb: Color)

/**
 * A thin bar under a horizontal lazy list: the track spans the list's whole content, the thumb the
 * items now visible, so its width and place follow the scroll.
 */
@Composable
fun HorizontalScrollIndicator(
    state: LazyListState,
    modifier: Modifier = Modifier,
    colors: ScrollIndicatorColors,
) {
    Canvas(modifier = modifier) {
        drawRect(colors.track)
        val total = state.layoutInfo.totalItemsCount
        val visible = state.layoutInfo.visibleItemsInfo.size
        if (total == 0 || visible >= total) return@Canvas
        val thumbWidth = size.width * visible / total
        val start = (size.width - thumbWidth) * state.firstVisibleItemIndex / (total - visible).coerceAtLeast(1)
        drawRect(colors.thumb, topLeft = Offset(start.coerceAtMost(size.width - thumbWidth), 0f), size = Size(thumbWidth, size.height))
    }
}

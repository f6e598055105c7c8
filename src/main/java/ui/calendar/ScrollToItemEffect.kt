/*
 * Jumps without animation to currentIndex, with a -100 pixel offset that sets the item slightly
 * down from the list start.
 */
package ui.calendar

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToItemEffect(
    scrollTo: LazyListState,
    currentIndex: Int
) {
    val listState = scrollTo
    listState.scrollToItem(
        index = currentIndex,
        scrollOffset = -100
    )
}

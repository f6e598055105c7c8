package ui.calendar

import androidx.compose.foundation.lazy.LazyListState
import kotlin.jvm.internal.Ref

suspend fun ScrollToItemEffect(
    scrollTo: Ref.ObjectRef<LazyListState>,
    currentIndex: Ref.IntRef
) {
    val listState = scrollTo.element
    // A negative offset leaves 100 px above the target item.
    listState.scrollToItem(
        index = currentIndex.element,
        scrollOffset = -100
    )

    // Reset once consumed.
    currentIndex.element = 0
}

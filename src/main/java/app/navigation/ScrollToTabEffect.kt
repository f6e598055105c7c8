/*
 * Jumps the lazy list to the item at index, without animation.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollToTabEffect(listState: LazyListState, index: Int) {
    listState.scrollToItem(index)
}

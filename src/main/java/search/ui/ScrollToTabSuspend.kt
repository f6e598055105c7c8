/*
 * Suspends while the pager jumps directly to the given page index, with no scroll animation.
 */
package search.ui

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToTabSuspend(
    pagerState: PagerState,
    page: Int
) {
    pagerState.scrollToPage(page)
}

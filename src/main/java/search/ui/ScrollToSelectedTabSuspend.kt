/*
 * Suspends while the pager jumps straight to the given page, without animating.
 */
package search.ui

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToSelectedTabSuspend(
    pagerState: PagerState,
    page: Int
) {
    pagerState.scrollToPage(page)
}

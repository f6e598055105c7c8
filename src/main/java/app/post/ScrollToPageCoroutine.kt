/*
 * Holds a pager and a target page; run suspends while the pager jumps there without animation.
 */
package app.post

import androidx.compose.foundation.pager.PagerState

class ScrollToPageCoroutine(
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend fun run() {
        pagerState.scrollToPage(page)
    }
}

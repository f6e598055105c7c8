/*
 * Jumps the pager to one fixed page without animating; must run in a coroutine.
 */
package app.gamedetail.preview

import androidx.compose.foundation.pager.PagerState

class PreviewPagerScroll(private val pagerState: PagerState, private val page: Int) {

    suspend fun scroll() {
        pagerState.scrollToPage(page)
    }
}

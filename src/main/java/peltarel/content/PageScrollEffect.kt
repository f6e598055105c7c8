package peltarel.content

import androidx.compose.foundation.pager.PagerState

/** Efecto que hace scroll del pager a un índice */
class PageScrollEffect(
    private val pagerState: PagerState,
    private val pageIndex: Int,
) {
    /**
     * Suspends until the jump finishes. scrollToPage moves without animation.
     */
    suspend fun run() {
        pagerState.scrollToPage(pageIndex)
    }
}

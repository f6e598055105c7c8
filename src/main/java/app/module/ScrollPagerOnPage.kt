/*
 * Page-selection callback that jumps the PagerState to the chosen index without animation.
 */
package app.module

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Scrolls the pager to the selected page.
 */
class ScrollPagerOnPage(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {
    override fun invoke(pageIndex: Int) {
        val page = pageIndex
        // launch is needed because scrollToPage suspends and invoke does not.
        scope.launch { pagerState.scrollToPage(page) }
    }
}

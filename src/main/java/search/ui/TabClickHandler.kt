/*
 * Function object that, given a page index, launches a coroutine in the held scope to jump the
 * pager to that page.
 */
package search.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TabClickHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : Function1<Int, Unit> {
    override fun invoke(page: Int) {
        scope.launch {
            ScrollToTabSuspend(pagerState, page)
        }
    }
}

/*
 * Page-change callback that launches a coroutine in the given scope to jump the pager to the page
 * without animation.
 */
package comparator.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageChangeHandler(
    val pagerState: PagerState,
    val scope: CoroutineScope
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        scope.launch { pagerState.scrollToPage(page) }
    }
}

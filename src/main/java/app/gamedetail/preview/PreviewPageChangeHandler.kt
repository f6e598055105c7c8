/*
 * A plain (Int) -> Unit callback that scrolls the shared pager to the given page.
 */
package app.gamedetail.preview

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreviewPageChangeHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {
    override fun invoke(page: Int) {
        // Scrolling suspends, so it runs in the supplied scope.
        scope.launch {
            PreviewPagerScroll(pagerState, page).scroll()
        }
    }
}

/*
 * Gives a PagerState as an (Int) -> Unit callback that jumps to a page without animation.
 */
package app.player.detail

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToPageHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
): (Int) -> Unit {
    override fun invoke(index: Int) {
        // scrollToPage suspends, so it runs in a launched coroutine and invoke returns at once.
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}

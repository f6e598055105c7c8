/*
 * Click handler that launches a coroutine in the given scope and moves the pager straight to page
 * index 2, without animation.
 */
package peltarel.content

import androidx.compose.foundation.pager.PagerState
import app.carousel.state.PageTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollOnClick(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : (PageTarget) -> Unit {
    override fun invoke(target: PageTarget) {
                scope.launch { pagerState.scrollToPage(2) }
    }
}

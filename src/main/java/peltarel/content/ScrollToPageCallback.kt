/*
 * Turns a tab click's page index into a pager scroll run in the given scope.
 */
package peltarel.content

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Lambda reutilizable que hace scrollToPage del pager */
class ScrollToPageCallback(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
): (Int) -> Unit {
    override fun invoke(page: Int) {
        // scrollToPage suspends, so it is launched here and the click returns at once.
        scope.launch {
            PageScrollEffect(pagerState, page).run()
        }
    }
}

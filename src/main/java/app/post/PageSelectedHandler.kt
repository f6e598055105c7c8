/*
 * Serves as an (Int) -> Unit callback: each call launches a coroutine in the held scope that moves
 * the pager to the given page.
 */
package app.post

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageSelectedHandler(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : (Int) -> Unit {

    override fun invoke(page: Int) {
        scope.launch {
            ScrollToPageCoroutine(pagerState, page).run()
        }
    }

}

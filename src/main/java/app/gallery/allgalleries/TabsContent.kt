/*
 * Draws one tab per category, marking the pager's current page as selected; a click moves the
 * pager in the given coroutine scope.
 */
package app.gallery.allgalleries

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import app.tabs.CategorizedTab
import kotlinx.coroutines.launch

class TabsContent(
    private val items: List<Category>,
    private val pagerState: PagerState,
    private val scope: kotlinx.coroutines.CoroutineScope
) {
    @Composable
    operator fun invoke() {
        // The value CategorizedTab passes to onClick is used as the page number, and scrollToPage
        // jumps there without animation.
        items.forEachIndexed { slotIndex, cateogory ->
            CategorizedTab(
                index = slotIndex,
                selectedIndex = pagerState.currentPage,
                item = cateogory,
                onClick = { scope.launch { pagerState.scrollToPage(it) } }
            )
        }
    }
}

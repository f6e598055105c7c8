/*
 * Draws one tab per category, in list order.
 */
package app.gamedetail.preview

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import app.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope

@Composable
fun PreviewPagerContent(
    items: List<Category>,
    pagerState: PagerState,
    scope: CoroutineScope
) {
    // Each tab gets its index, the current page and a handler for the same pager and scope.
    items.forEachIndexed { index, cat ->
        CategorizedTab(index, pagerState.currentPage, cat, PreviewPageChangeHandler(pagerState, scope))
    }
}

/*
 * Draws one CategorizedTab per category, giving each its index, the pager's current page, and a
 * handler that moves the pager to that tab's page when selected.
 */
package app.post

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import app.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope

@Composable
fun PostListContent(
    pagerState: PagerState,
    items: List<Category>,
    scope: CoroutineScope
) {
    items.forEachIndexed { index, item ->
        CategorizedTab(index, pagerState.currentPage, item, PageSelectedHandler(pagerState, scope))
    }
}

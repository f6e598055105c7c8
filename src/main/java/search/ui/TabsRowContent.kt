/*
 * Emits one CategorizedTab per category, passing its index, the pager's current page and a handler
 * that jumps the pager to a clicked page.
 */
package search.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import app.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope

@Composable
fun TabsRowContent(
    tabs: List<Category>,
    pagerState: PagerState?,
    scope: CoroutineScope,
) {
    for (index in tabs.indices) {
        val categoryObject = tabs[index]
        // Both !! need a non-null pagerState and throw NullPointerException otherwise, but only
        // once the list is non-empty, since an empty list never enters the loop.
        CategorizedTab(
            index, pagerState?.currentPage!!, categoryObject,
            TabClickHandler(
                pagerState!!,
                scope
            )
        )
    }
}

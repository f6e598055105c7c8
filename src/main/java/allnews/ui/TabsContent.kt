/*
 * Draws one CategorizedTab for each category and marks the pager's current page as selected.
 * Tapping a tab jumps the pager to the value the tab reports.
 */
package allnews.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import app.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TabsContent(
    items: List<Category>,
    pagerState: PagerState,
    coroutineScope: CoroutineScope,
) {
    val selectedTabIndex = pagerState.currentPage
    items.forEachIndexed { index, category ->
        CategorizedTab(
            index = index,
            selectedIndex = selectedTabIndex,
            item = category,
            onClick = {
                coroutineScope.launch {
                    // scrollToPage is a suspending call that jumps without animation, so it is
                    // launched in the caller's scope.
                    pagerState.scrollToPage(it)
                }
            }
        )
    }
}

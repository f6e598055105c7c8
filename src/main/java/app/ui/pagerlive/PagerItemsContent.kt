package app.ui.pagerlive

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import app.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders a tab per item; selecting a tab scrolls the pager to that page.
 * @param items the items to render a tab for.
 * @param pagerState the pager state whose current page marks the selected tab.
 * @param scope the coroutine scope used to scroll to the selected page.
 * */

internal class PagerItemsContent(
    private val items: List<Category>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) {
    /**
     * Renders the tabs for [items].
     * */
    @Composable
    operator fun invoke() {
        // Tab positions follow the list order. A tab is selected when its index equals the pager's
        // current page.
        items.forEachIndexed { index, category ->
            CategorizedTab(
                index = index,
                selectedIndex = pagerState.currentPage,
                item = category
            ) {
                // scrollToPage suspends, so it runs in the given scope. The target page is the
                // callback's argument.
                scope.launch {
                    pagerState.scrollToPage(it)
                }
            }
        }
    }
}

/*
 * Draws one category tab for each entry in the view model's tab list. The tab whose index equals
 * the pager's current page is shown as selected.
 */
package comparator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.tabs.CategorizedTab

/**
 * Pestañas de categorías del pager.
 */
internal class ComparatorPagerContent2(
    private val pagerState: PagerState,
    private val viewModel: ComparatorPageViewModel,
    private val scope: kotlinx.coroutines.CoroutineScope
) {

    @Composable
    operator fun invoke() {
        // The double-bang means the tab list must be non-null when this composes, or the call
        // throws.
        val tabsList = viewModel.tabsCategories.value!!
        tabsList.forEachIndexed { index, tab ->
            CategorizedTab(
                page = index,
                selectedTabIndex = pagerState.currentPage,
                tab = tab,
                onTabClick = PagerScrollCallback(pagerState, scope)
            )
        }
    }
}

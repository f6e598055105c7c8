package comparator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.tabs.CategorizedTab
import app.tabs.CategorizedTabRow
import kotlinx.coroutines.CoroutineScope

/** The players and teams tabs over the pager; a tap moves the pager to that page. */
@Composable
fun ComparatorTabs(pagerState: PagerState, viewModel: ComparatorScreenState, scope: CoroutineScope) {
    CategorizedTabRow(pagerState = pagerState, scrollable = false) {
        viewModel.tabsCategories.value.orEmpty().forEachIndexed { index, category ->
            CategorizedTab(index, pagerState.currentPage, category, PageChangeHandler(pagerState, scope))
        }
    }
}

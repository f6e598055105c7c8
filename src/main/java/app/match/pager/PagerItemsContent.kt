package app.match.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import app.football.model.Category
import app.tabs.CategorizedTab

// Shows a tab for every category; a click scrolls the pager to that tab's page
internal fun pagerItemsContent(
    pagerState: PagerState,
    scope: CoroutineScope,
    items: List<Category>
): @Composable () -> Unit = {
    items.forEachIndexed { index, category ->
        CategorizedTab(
            index = index,
            selectedIndex = pagerState.currentPage,
            item = category,
            onClick = pageChangeHandler(pagerState, scope)
        )
    }
}

package app.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.collection.DataCollection
import app.football.model.Category
import app.tabs.tabIndicator

@Composable
fun TabItemsContent(
    pagerState: PagerState,
    tabs: List<DataCollection>,
    onTabSelect: (Int) -> Unit,
    index: Int
) {
    // Only the tab name is taken into the Category. The adapter is remembered, so a new one is
    // created only when onTabSelect changes.
    tabIndicator(
        index = index,
        currentPage = pagerState.currentPage,
        category = Category(
            slug = "",
            name = tabs[index].name,
            type = ""
        ),
        onTabClick = remember(onTabSelect) { TabSelectAdapter(onTabSelect) }
    )
}

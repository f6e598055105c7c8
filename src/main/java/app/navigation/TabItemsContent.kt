/*
 * Draws one tab as a CategorizedTab labelled with that tab's name, marked selected when its index
 * equals the pager's current page.
 */
package app.navigation

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.collection.DataCollection
import app.football.model.Category
import app.tabs.CategorizedTab

@Composable
fun TabItemsContent(
    pagerState: PagerState,
    tabs: List<DataCollection>,
    onTabSelect: (Int) -> Unit,
    index: Int
) {
    CategorizedTab(
        index = index,
        selectedIndex = pagerState.currentPage,
        item = Category(
            id = "",
            name = tabs[index].name,
            slug = ""
        ),
        onClick = remember(onTabSelect) { TabSelectAdapter(onTabSelect) }
    )
}

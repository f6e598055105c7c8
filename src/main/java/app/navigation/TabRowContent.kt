/*
 * Fills a LazyRow with one TabItemsContent per tab, and passes each item its position so that
 * selection and clicks refer to the same index.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import app.collection.DataCollection

class TabRowContent(
    private val pagerState: PagerState,
    private val tabs: List<DataCollection>,
    private val onTabSelect: (Int) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyScope: LazyListScope) {
        lazyScope.items(
            count = tabs.size,
        ) { index ->
            TabItemsContent(pagerState, tabs, onTabSelect, index)
        }
    }
}

/*
 * Draws one tab per non-null category and marks the pager's current page as selected. Each tab's
 * click scrolls the pager to that tab.
 */
package io.squad

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import app.tabs.CategorizedTab
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
class TabsContent(
    val pagerState: PagerState,
    val tabs: List<Category?>,
    val scope: CoroutineScope,
){
      @Composable
    operator fun invoke() {

        // Null entries are skipped but still use up their index. With [a, null, b], b gets index 2
        // and opens page 2.
        tabs.forEachIndexed { index, category ->
            if (category != null) {
                CategorizedTab(
                    index = index,
                    selectedIndex = pagerState.currentPage,
                    item = category, onClick = TabClickHandler(pagerState, scope) ,
                )
            }
        }
    }

}

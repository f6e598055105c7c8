/*
 * Draws one CategorizedTab per category in list order, so tab i stands for pager page i; the
 * highlighted tab follows pagerState.currentPage and each tap scrolls the shared pager through
 * ScrollToPageCallback.
 */
package peltarel.content

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.football.model.Category
import kotlinx.coroutines.CoroutineScope
import app.tabs.CategorizedTab

/** Dibuja un tab por cada categoría del pager */
class PagerItemsLambda(
    private val pagerState: PagerState,
    private val items: List<Category>,
    private val scope: CoroutineScope,
) {
    @Composable
    operator fun invoke() {
        // An empty category list draws no tabs.
        items.forEachIndexed { index, category ->
            CategorizedTab(
                index = index,
                selectedIndex = pagerState.currentPage,
                item = category,
                onClick = ScrollToPageCallback(pagerState, scope),
            )
        }
    }
}

/*
 * Renders one CategorizedTab for each entry of the grid's gridTabsAreas, in list order, and builds
 * each tab's Category from that area's config. Each tab gets its list index and the pager's
 * current page. Every tab has its own PageChangeHandler, and all of them are built from the same
 * pagerState and scope.
 */
package comparator.ui

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.carousel.state.Grid
import app.football.model.Category
import app.mapper5.randomAlphanumeric
import app.tabs.CategorizedTab
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class PagerTabsContent(
    val pagerState: PagerState,
    val gridTabs: Grid,
    val scope: CoroutineScope,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        gridTabs.gridTabsAreas.forEachIndexed { index, gridTabArea ->
            // Fall back to a random 16-character id when the area has none
            val theId = if (gridTabArea.gridConfigArea != null && gridTabArea.gridConfigArea.id.isNotEmpty()) {
                gridTabArea.gridConfigArea.id
            } else {
                randomAlphanumeric(16)
            }
            // tabName and title both come from the same config name, and each falls back to an
            // empty string when the area has no config.
            val tabName =
                gridTabArea.gridConfigArea?.name ?: ""
            val title =
                gridTabArea.gridConfigArea?.name ?: ""
            CategorizedTab(
                index = index,
                selectedPage = pagerState.currentPage,
                category = Category(id = theId, tabName = tabName, title = title),
                onPageChangeWithAnimation = PageChangeHandler(pagerState, scope)
            )
        }
    }
}

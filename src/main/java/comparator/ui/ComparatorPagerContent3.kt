/*
 * Shows a categorized tab row bound to the pager, with its tab content built from the grid data
 * and the given scope.
 */
package comparator.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.carousel.state.Grid
import app.tabs.CategorizedTabRow
import kotlinx.coroutines.CoroutineScope

@Composable
private fun ComparatorPagerContent3(
    pagerState: PagerState,
    data: Grid,
    scope: CoroutineScope,
) {
    // The row is expanded only when the grid has more than two tab areas, so three areas expand it
    // and two do not.
    CategorizedTabRow(
        pagerState = pagerState,
        expanded = data.gridTabsAreas.size > 2,
        content = PagerTabsContent(
            pagerState = pagerState,
            data = data,
            scope = scope,
        ),
    )
}

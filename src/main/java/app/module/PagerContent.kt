package app.module

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.carousel.state.Grid
import app.football.model.Category
import app.mapper5.randomAlphanumeric
import app.tabs.CategorizedTab
import app.tabs.CategorizedTabRow

/**
 * Composable lambda that renders the categorized tab row for a [Grid] page.
 *
 * One [CategorizedTab] is created per grid tab area; a tab area without an id
 * gets a random 16-character id. The tab row style depends on whether there
 * are more than two tab areas.
 *
 * [pagerState] — Shared [PagerState] that tracks the current page.
 *
 * [pageData] — Source [Grid] containing the grid tab areas.
 *
 * [onAction] — Scope handed to [ScrollPagerOnPage] when a tab is clicked.
 */
class PagerContent(
    private val pagerState: PagerState,
    private val pageData: Grid,
    private val viewModel: GenericScreenViewModel,
    private val onAction: CoroutineScope
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Only more than two tab areas switch the row style, so one or two tabs share a style.
        val hasMultipleTabs = pageData.gridTabsAreas.size > 2
        CategorizedTabRow(pagerState, hasMultipleTabs) {
            // The tab's position in gridTabsAreas is compared with pagerState.currentPage to mark
            // the selected tab.
            for ((position, tab) in pageData.gridTabsAreas.withIndex()) {
                val index = position
                // A missing or empty area id gets a new random id on each recomposition; title and
                // slug fall back to an empty string.
                CategorizedTab(
                    index = index,
                    selectedIndex = pagerState.currentPage,
                    item = Category(
                        id = tab.gridConfigArea?.id?.takeIf { it.isNotEmpty() }
                            ?: randomAlphanumeric(16),
                        name = tab.gridConfigArea?.name ?: "",
                        slug = tab.gridConfigArea?.name ?: ""
                    ),
                    onClick = ScrollPagerOnPage(pagerState, onAction)
                )
            }
        }
    }
}

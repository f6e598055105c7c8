/*
 * Shows a rugby match preview as a row of category tabs above a horizontal pager, with one page
 * per category. Both share a single pager state, so tapping a tab moves the pager, and swiping the
 * pager changes which tab is drawn as selected. Each page picks its content from its category id
 * and falls back to empty-state views for stats and lineups.
 */
package rugby.peltavio.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.carousel.state.GridConfig
import app.error.ui.drawEmptyView
import app.football.model.Category
import app.lineups.RugbyLineupEmptyState
import app.peltavio.content.RenderContentDrawerMock
import app.tabs.CategorizedTab
import app.tabs.CategorizedTabRow
import app.ui.utils.resolveTextColor
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import rugby.headtohead.HeadToHeadTab
import theme.colors.tabs.MakerTabsColor
import ui.theme.Theme

@Composable
fun RugbyPreviewMatchScreen(
    tabs: List<Category>,
    initialPage: Int,
    source: String,
    gridConfig: GridConfig,
    backgroundColor: Color? = null,
    contentColor: Color? = null,
    onAllCompetitionsClick: () -> Unit,
    onPlayerClick: (String) -> Unit
) {
    // The page count comes from tabs.size through the lambda, so every page index the pager hands
    // out is a valid index into tabs. An empty list gives no pages.
    val pagerState = rememberPagerState(initialPage = initialPage) { tabs.size }
    // scrollToPage is a suspend function, so tab clicks launch it in this scope, which is tied to
    // the composition.
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        MakerTabsColor(Theme.colorsOverrides) {
            CategorizedTabRow(pagerState) {
            // Each tab reads selection from pagerState.currentPage rather than from separate
            // state, which keeps the tabs and pages in step.
            tabs.forEachIndexed { index, category ->
                CategorizedTab(
                    index = index,
                    selectedIndex = pagerState.currentPage,
                    item = category
                ) { selectedIndex ->
                    coroutineScope.launch {
                        // Jumps straight to the page without an animated scroll.
                        pagerState.scrollToPage(selectedIndex)
                    }
                }
            }
        }
        }

        HorizontalPager(
            state = pagerState,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
        ) { page ->
            val tabId = tabs[page].id

            // An id that matches none of these four cases leaves its page empty.
            when (tabId) {
                "preview" -> {
                    RenderContentDrawerMock()
                }
                "stats" -> {
                    drawEmptyView(
                        message = stringResource(R.string.rugby_no_info_available_current_match),
                        color = resolveTextColor(gridConfig),
                        )
                }
                "lineups" -> {
                    RugbyLineupEmptyState()
                }
                "headToHead" -> {
                    HeadToHeadTab(gridConfig)
                }
            }
        }
    }
}

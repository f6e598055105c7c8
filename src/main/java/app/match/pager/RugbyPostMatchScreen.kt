/*
 * Shows a rugby post-match screen: a tab row above a horizontal pager, both driven by one
 * PagerState. The tab row gets its items from pagerItemsContent, which receives that state, the
 * composition's coroutine scope and the tab list. Each page looks up its Category by index and
 * picks a drawer by the tab's id.
 */
package app.match.pager

import androidx.compose.foundation.ExperimentalFoundationApi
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
import app.carousel.state.GridConfig
import app.football.model.Category
import app.peltavio.content.RenderContentDrawerMock
import app.stats3.RugbyStatsTabDrawer
import app.tabs.CategorizedTabRow
import rugby.headtohead.HeadToHeadTab
import rugby.headtohead.RugbyLineupsTabDrawer
import theme.colors.tabs.MakerTabsColor
import ui.theme.Theme

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RugbyPostMatchScreen(
    tabs: List<Category>,
    initialPage: Int,
    source: String,
    gridConfig: GridConfig,
    backgroundColor: Color?=null,
    contentColor: Color?=null,
    onAllCompetitionsClick: () -> Unit,
    onPlayerClick: (String) -> Unit
) {
    // The page count is read from tabs.size, so page indices line up one to one with tabs, which
    // the tabs[pageIndex] lookup below relies on; with three tabs, pages are 0, 1 and 2.
    val pagerState = rememberPagerState(initialPage = initialPage, pageCount = { tabs.size })
    val coroutineScope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top
    ) {
        MakerTabsColor(Theme.colorsOverrides) {
            CategorizedTabRow(
                pagerState = pagerState,
                content = pagerItemsContent(pagerState, coroutineScope, tabs)
            )
        }
        // With userScrollEnabled off, swiping does not change the page, so the page shown moves
        // only when the shared pagerState is changed, such as through the tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            userScrollEnabled = false
        ) { pageIndex ->
            val tab = tabs[pageIndex]
            // An id outside these four strings matches no branch, and that page renders nothing.
            when (tab.id) {
                "summary" -> {
                    RenderContentDrawerMock()
                }
                "stats" -> {
                    RugbyStatsTabDrawer(gridConfig = gridConfig)
                }
                "lineups" -> {
                    RugbyLineupsTabDrawer()
                }
                "headToHead" -> {
                    HeadToHeadTab(gridConfig)
                }
            }
        }
    }
}

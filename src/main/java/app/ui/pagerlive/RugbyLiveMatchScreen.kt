/*
 * Shows a match screen where a tab row and a horizontal pager share one pager state sized to the
 * tab list. The tab items, given the pager state and a coroutine scope, drive which page is shown.
 * The pager chooses each page's content from the tab's id.
 */
package app.ui.pagerlive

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
import app.peltavio.content.RenderContentDrawerMock
import app.stats3.RugbyStatsTabDrawer
import app.tabs.CategorizedTabRow
import app.football.model.Category
import rugby.headtohead.HeadToHeadTab
import rugby.headtohead.RugbyLineupsTabDrawer
import theme.colors.tabs.MakerTabsColor
import ui.theme.AppTheme
import app.carousel.state.GridConfig

object RugbyLiveMatchScreen
{
	// initialPage must lie in 0 until tabs.size; with tabs [summary, stats] and initialPage 1 the
	// screen opens on stats. A tab id other than the four handled below gives an empty page, since
	// the when has no else branch.
	@Composable
	fun RugbyLiveMatchContent(
		tabs: List<Category>,
		initialPage: Int,
		source: String,
		gridConfig: GridConfig,
		backgroundColor: Color? = null,
		contentColor: Color? = null,
		onAllCompetitionsClick: () -> Unit,
		onPlayerClick: (String) -> Unit
	) =
		rememberPagerState(initialPage = initialPage, pageCount = { tabs.size }).run {
			// This scope is bound to the composition, so any page animation launched from it is
			// cancelled when the screen leaves composition.
			val coroutineScope = rememberCoroutineScope()

			Column(
				modifier = Modifier,
				verticalArrangement = Arrangement.Top
			) {
				MakerTabsColor(AppTheme.colorsOverrides) {
					CategorizedTabRow(pagerState = this@run) {
						// PagerItemsContent returns a composable lambda that is invoked
						// immediately, sharing the pager state and scope with the pager below.
						PagerItemsContent(tabs, this@run, coroutineScope)()
					}
				}

				// Pages change only through the tab row, not by swiping
				HorizontalPager(
					state = this@run,
					modifier = Modifier
						.wrapContentHeight()
						.fillMaxWidth(),
					verticalAlignment = Alignment.Top,
					userScrollEnabled = false
				) { page ->
					when (tabs[page].id)
					{
						"summary" -> RenderContentDrawerMock()
						"stats" -> RugbyStatsTabDrawer(gridConfig = gridConfig)
						"lineups" -> RugbyLineupsTabDrawer()
						"headToHead" -> HeadToHeadTab(gridConfig)
					}
				}
			}
		}
}

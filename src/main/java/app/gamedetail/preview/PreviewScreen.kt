/*
 * Renders a match's pre-game screen as a tab row above a horizontal pager, with one page for each
 * entry in tabs. A single pager state drives both the tab row and the pager, so tapping a tab and
 * swiping pages stay in step. Each page chooses its content by its category id: preview shows the
 * referees and the stats, stats shows the stats alone, and lineups shows either the lineup drawer
 * or a placeholder.
 */
package app.gamedetail.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.football.model.Category
import app.match.Match
import app.tabs.CategorizedTabRow
import app.lineups2.emptyLineups
import app.lineups2.lineupsDrawer
import football.referees.displayReferee
import gamedetail.live.ShowLiveStats
import theme.colors.tabs.MakerTabsColor
import ui.style.DisplayStyle
import ui.theme.AppTheme

@Composable
fun PreviewScreen(
    tabs: List<Category>,
    match: Match,
    initialPage: Int,
    source: String,
    color: Color? = null,
    secondaryColor: Color? = null,
    onAllCompetitionsClick: () -> Unit,
    onPlayerClick: (String) -> Unit
) {
    // The page count is read through a lambda, so the pager follows the current size of tabs.
    // initialPage is only applied when the state is first remembered.
    val pagerState = rememberPagerState(initialPage) { tabs.size }
    // This scope is bound to the composition and is handed to the tab row content, where it can
    // run pager scroll calls outside composition.
    val coroutineScope = rememberCoroutineScope()
    val colorsOverrides = AppTheme.colorsOverrides

    Column(verticalArrangement = Arrangement.Top) {
        MakerTabsColor(colorsOverrides) {
            CategorizedTabRow(pagerState = pagerState) {
                PreviewPagerContent(
                    pagerState = pagerState,
                    items = tabs,
                    scope = coroutineScope
                )
            }
        }
        // Any tab whose id matches none of the three branches below gets an empty page, because
        // the when has no else branch.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { index ->
            when (tabs[index].id) {
                "preview" -> {
                    Column(verticalArrangement = Arrangement.Top) {
                        // Without this check, the referee block would be drawn even for a match
                        // that has no referees listed.
                        if (match.referees.isNotEmpty()) {
                            displayReferee(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 16.dp),
                                match = match,
                                DisplayStyle.Preview,
                            )
                        }
                        // The preview page passes hideClassification = true, while the stats tab
                        // leaves it at its default. This is the only difference between the two
                        // ShowLiveStats calls.
                        ShowLiveStats(
                            source = source,
                            match = match,
                            onAllCompetitionsClick = onAllCompetitionsClick,
                            hideClassification = true,
                            color = color,
                            secondaryColor = secondaryColor
                        )
                    }
                }

                "stats" -> ShowLiveStats(
                    source = source,
                    match = match,
                    onAllCompetitionsClick = onAllCompetitionsClick,
                    color = color,
                    secondaryColor = secondaryColor
                )

                "lineups" -> {
                    Column(verticalArrangement = Arrangement.Top) {
                        // Both formations must be non-empty. For example, a home formation of
                        // "4-4-2" with an empty away formation falls through to the placeholder.
                        if (match.homeFormation.isNotEmpty() && match.awayFormation.isNotEmpty()) {
                            lineupsDrawer(
                                source = source,
                                matchParam = match,
                                onPlayerClick = onPlayerClick
                            )
                        } else {
                            // The placeholder receives the match period type, so its content can
                            // depend on how far the match has progressed.
                            emptyLineups(match.period.type)
                        }
                    }
                }
            }

        }
    }
}

/*
 * Shows a match screen as a tab row above a horizontal pager, with one page for each entry in
 * tabs, matched by index. A single pager state is shared by the tab row, the tab list content and
 * the pager. Each page picks what to draw from its category id: stats, summary, lineups, media or
 * feed. Click and language callbacks are handed on to the page drawers as they are.
 */
package app.post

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
import app.config.Config
import app.football.model.Category
import app.gamedetail.feed.FeedDrawer
import app.lineups2.emptyLineups
import app.lineups2.lineupsDrawer
import app.match.Match
import app.tabs.CategorizedTabRow
import gamedetail.live.ShowLiveStats
import gamedetail.summary.summaryDrawer
import theme.colors.tabs.MakerTabsColor
import ui.theme.Theme
import wsc.VerticalMoments

@Composable
fun PostScreen(
    tabs: List<Category>,
    source: String,
    match: Match,
    initialPage: Int,
    color: Color? = null,
    secondColor: Color? = null,
    thirdColor: Color? = null,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (path: String, title: String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onPlayerClick: (id: String) -> Unit,
    gridConfig: GridConfig,
    config: Config,
    onSetLanguage: () -> Unit
) {

    // The page count is a lambda that reads tabs.size, so it follows the current list. With three
    // tabs the pages are 0 to 2, and initialPage is expected to fall in that range.
    val state =
        rememberPagerState(
            initialPage = initialPage,
            pageCount = { tabs.size }
        )
    // The scope is remembered across recompositions and handed to PostListContent together with
    // the same pager state the pager below uses.
    val scope = rememberCoroutineScope()

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The current theme overrides are read here and passed to MakerTabsColor, which wraps the
        // whole tab row.
        val colorsOverrides = Theme.colorsOverrides
        MakerTabsColor(
            overrideColors = colorsOverrides,
            content = {
                CategorizedTabRow(
                    pagerState = state,
                    content = {
                        PostListContent(
                            pagerState = state,
                            scope = scope,
                            items = tabs
                        )
                    })
                }
        )
        // wrapContentHeight lets the pager take the height of the page it shows. A tab whose id
        // matches none of the five branches gets an empty page, because the when below has no else
        // branch.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth(),
            verticalAlignment = Alignment.Top

        ) { page ->
            when (tabs[page].id) {
                "stats" -> {
                    // Only the stats page gets color and secondColor. thirdColor goes only to the
                    // summary drawer.
                    ShowLiveStats(
                        source = source,
                        match = match,
                        onAllCompetitionsClick = onAllCompetitionsClick,
                        color = color,
                        secondaryColor = secondColor
                    )
                }

                "summary" -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        summaryDrawer(
                            source = source,
                            gridConfig = gridConfig,
                            config = config,
                            match = match,
                            onClick = onClickRelatedContent,
                            onLoginClick = onLoginClick,
                            onRegisterClick = onRegisterClick,
                            tertiaryColor = thirdColor
                        )
                    }
                }

                "lineups" -> {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Both formations must be non-empty strings for the full lineup to be
                        // drawn. If either is empty, emptyLineups gets the match's period type
                        // instead.
                        if (match.homeFormation.length > 0 && match.awayFormation.length > 0) {
                            lineupsDrawer(
                                source = source,
                                matchParam = match,
                                onPlayerClick = { onPlayerClick(it) }
                            )
                        } else {
                            emptyLineups(match.period.type)
                        }
                    }
                }

                "media" -> {
                    val tags = match.wscTags
                    // The trailing lambda only forwards to onSetLanguage. The tags come straight
                    // from the match.
                    VerticalMoments(wscTags = tags) {
                        onSetLanguage()
                    }
                }
                "feed" -> {
                    // The feed page passes only the source and the match, with none of the click
                    // callbacks.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        FeedDrawer(
                            source = source,
                            match = match
                        )
                    }
                }

            }
        }
    }
}

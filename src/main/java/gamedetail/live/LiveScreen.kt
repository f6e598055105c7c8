/*
 * Builds a live match screen with a row of category tabs above a horizontal pager. Both share one
 * pager state, so tapping a tab and swiping between pages stay in step. Each page is chosen by the
 * id of the category at that index: "summary", "lineups", "media", "stats" and "feed" each get
 * their own composable, and any other id renders an empty page. Match data and callbacks pass
 * straight through to the page that uses them.
 */
package gamedetail.live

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
import app.lineups2.lineupsDrawer
import app.match.Match
import app.tabs.CategorizedTab
import app.tabs.CategorizedTabRow
import gamedetail.summary.summaryDrawer
import kotlinx.coroutines.launch
import theme.colors.tabs.MakerTabsColor
import ui.theme.AppTheme
import wsc.VerticalMoments

@Composable
fun LiveScreen(
    tabs: List<Category>,
    source: String,
    match: Match,
    initialPage: Int,
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    tertiaryColor: Color? = null,
    onAllCompetitionsClick: () -> Unit,
    onClickRelatedContent: (String, String) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    onPlayerClick: (String) -> Unit,
    gridConfig: GridConfig,
    config: Config,
    onSetLanguage: () -> Unit
) {
    // The tab row and the pager share this state, so the selected tab follows swipes and tab
    // clicks move the pager. The state is remembered, so a later change to initialPage does not
    // move the pager.
    val categorizedTabsPagerState = rememberPagerState(initialPage = initialPage, pageCount = { tabs.size })
    // scrollToPage suspends, so tab clicks need this scope; its jobs are cancelled when LiveScreen
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
    ) {
        // Theme color overrides are read here and handed to MakerTabsColor, which wraps only the
        // tab row and not the pages.
        val colorsOverrides = AppTheme.LocalColorsOverrides.current
        MakerTabsColor(colorsOverrides) {
            CategorizedTabRow(pagerState = categorizedTabsPagerState) {
                // Tabs are emitted in list order, so a tab's index equals its pager page; each tab
                // marks itself selected by comparing that index with currentPage.
                tabs.forEachIndexed { index, category ->
                    CategorizedTab(index = index,
                        selectedIndex = categorizedTabsPagerState.currentPage,
                        item = category,
                        onClick = {
                            coroutineScope.launch {
                                // This jumps straight to the page number that CategorizedTab
                                // passes to onClick, with no scroll animation.
                                categorizedTabsPagerState.scrollToPage(it)
                            }
                        })
                }
            }
        }

        // Bloque de contenido principal
        HorizontalPager(
            state = categorizedTabsPagerState,
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) { page ->
            when (tabs[page].id) {
                "summary" -> {
                    // Like the lineups and feed pages, the summary content is wrapped in a
                    // top-arranged Column.
                    Column(
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    ) {
                        summaryDrawer(source = source,
                            gridConfig = gridConfig,
                            config = config,
                            match = match,
                            onClick = onClickRelatedContent,
                            onLoginClick = onLoginClick,
                            onRegisterClick = onRegisterClick,
                            tertiaryColor = tertiaryColor
                        )
                    }
                }

                "lineups" -> {
                    Column(
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    ) {
                        lineupsDrawer(
                            source = source,
                            matchParam = match,
                            onPlayerClick = onPlayerClick
                        )
                    }
                }

                "media" -> {
                    // The media page has no Column wrapper and receives only the match's wscTags
                    // and the language callback.
                    VerticalMoments(
                        wscTags = match.wscTags,
                        onSetLanguage = onSetLanguage
                    )
                }

                "stats" -> {
                    // primaryColor is passed here as color, and secondaryColor is passed as well.
                    // Either may be null, since both default to null in LiveScreen.
                    ShowLiveStats(
                        source = source,
                        match = match,
                        onAllCompetitionsClick = onAllCompetitionsClick,
                        color = primaryColor,
                        secondaryColor = secondaryColor
                    )

                }

                "feed" -> {
                    Column(
                        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
                    ) {
                        FeedDrawer(
                            source = source,
                            match = match
                        )
                    }
                }
                else -> {
                }
            }
        }
    }
}

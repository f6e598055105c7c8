/*
 * Shows a team's detail screen as a row of tabs above a horizontal pager, driven by a categories
 * state that the caller owns and refreshes. Categories are requested through getCategories when
 * the composable first runs, each time isVisible changes, and from the error view's callback. A
 * Left result shows the error, and a non-empty Right list builds one tab and one pager page per
 * category. Tapping a tab scrolls the pager, and the highlighted tab follows the pager's current
 * page.
 */
package app.teamdetail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.carousel.matches.GamesItem
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.BottomSheetSelectorItem
import app.football.model.Video
import app.football.players.Player2
import app.football.players.Team
import app.tabs.CategorizedTab
import app.tabs.CategorizedTabRow
import app.gallanix.TabOverviewDrawer
import app.dalsarex.drawer.TabTeamAndStaffDrawer
import app.ui.components.ProgressBarModule
import kotlinx.coroutines.launch
import wsc.VerticalMoments
import theme.colors.tabs.MakerTabsColor
import tabstats.TabStatsDrawer
import ui.theme.AppTheme

/**
 * Most parameters are passed straight through to the drawer of the matching page; only
 * categoriesState and getCategories are used by this function itself.
 */
@Composable
fun TeamDetailSingleDrawer(
    categoriesState: TeamDetailSingleViewModel.UiCategoriesState,
    getCategories: (Context) -> Unit,
    team: Team,
    teamId: String,
    onMatchClick: (GamesItem) -> Unit,
    onVideoClick: (Video) -> Unit,
    onPlayerClick: (Player2) -> Unit,
    onOpenBottomSheetEditions: () -> Unit,
    bottomSheetSelectorItem: BottomSheetSelectorItem,
    isEnabled: Boolean,
    title: String? = null,
    showLanguage: Boolean,
    isVisible: Boolean,
    onSetLanguage: () -> Unit,
) {
    // scrollToPage is a suspend function, but tab clicks arrive outside composition, so they need
    // a coroutine scope tied to this composable's lifetime.
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Keyed on isVisible, so the effect fires on first composition and again on every change of
    // that flag, in either direction, not only when it becomes true.
    LaunchedEffect(isVisible) {
        getCategories(context)
    }

    // Binding categories in the when subject lets each branch smart-cast it to Left or Right.
    when(val categories = categoriesState.categories){
        is Either.Left -> {
            ErrorView(categories.leftValue) {
                getCategories(context)
            }
        }
        is Either.Right -> {
            val categoriesList = categories.value
            // A null or empty list renders nothing here, so in that case only the progress bar
            // below can appear.
            if (categoriesList != null) {
                if (categoriesList.isNotEmpty()){
                    // The page count is read through a lambda, so the remembered pager picks up a
                    // new list size without being recreated.
                    val state = rememberPagerState(
                        pageCount = { categoriesList.size },
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                    ){
                        MakerTabsColor(AppTheme.colorsOverrides) {
                            CategorizedTabRow(pagerState = state) {
                                // The list index doubles as the tab's page number, and a tab is
                                // shown as selected when it equals the pager's currentPage.
                                categoriesList.forEachIndexed { index, category ->
                                    CategorizedTab(
                                        index = index,
                                        item = category,
                                        selectedIndex = state.currentPage
                                    ) { tabIndex ->
                                        scope.launch {
                                            // scrollToPage jumps straight to the page without
                                            // animating.
                                            state.scrollToPage(tabIndex)
                                        }
                                    }
                                }
                            }
                        }
                        HorizontalPager(
                            state = state,
                            modifier = Modifier
                                .semantics {
                                    contentDescription = "pagerTeamDetailSingleTestTag"
                                }
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                        ) {page ->
                            when (page) {
                                0 -> {
                                    TabOverviewDrawer(
                                        teamId,
                                        team = team,
                                        bottomSheetSelectorItem = bottomSheetSelectorItem,
                                        enable = isEnabled,
                                        onUpdateDescription = title,
                                        onMatchClick = onMatchClick,
                                        onVideoClick = onVideoClick,
                                        onOpenBottomSheet = onOpenBottomSheetEditions,
                                        showLanguage = showLanguage,
                                        onSetLanguage = onSetLanguage
                                    )
                                }
                                1 -> {
                                    TabTeamAndStaffDrawer(
                                        onPlayerClick = onPlayerClick,
                                        onVideoClick = onVideoClick,
                                    )
                                }
                                2 -> {
                                    TabStatsDrawer(
                                        teamId, bottomSheetSelectorItem,
                                        onVideoClick, onOpenBottomSheetEditions, isEnabled,
                                        title )
                                }
                                3-> {
                                    VerticalMoments(wscTags = team.wscTags, onSetLanguage = onSetLanguage)
                                }
                            }
                        }
                    }
                }
            }
        }

    }
    // Checked separately from the categories result, so the progress bar can appear alongside the
    // error view or the tabs.
    if (categoriesState.loading){
        ProgressBarModule()
    }
}

/*
 * Builds a search screen with a top bar holding SearchDrawerContent, and below it a row of five
 * category tabs over a horizontal pager. SearchDrawer keeps two pieces of shared state and passes
 * them to both the top bar and ShowTabs: the search text (searchInfo) and the latest paged result
 * flow (searchInfoCustom). ShowTabs watches the pager's current page. On page 0 with non-empty
 * text it calls getSearch, and the result reaches ShowTabContent through searchViewModel.uiState.
 * In every other case it stores the flow returned by getPagedSearch in searchInfoCustom, and
 * ShowTabContent hands that flow to the paged lists. tabTypeName turns a page index into the type
 * string sent with those requests.
 */
package search.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.PagingData
import com.weldaria.maker.common.R
import kotlinx.coroutines.flow.Flow
import search.Search
import search.SearchItemList
import app.ui.item.ListEntry
import search.tabs.showSearchGenericItem
import search.tabs.showSearchGenericItemsPaged
import app.either.Either
import app.logging.AppLogger
import app.search.players.SearchPlayersDrawer
import app.search.players.SearchPlayersPagedDrawer
import app.ui.components.ProgressBarModule
import app.football.model.Category
import ui.theme.Theme
import ui.search.common.EmptySearch
import app.tabs.CategorizedTabRow
import theme.colors.tabs.MakerTabsColor
import app.search2.SearchViewModel as ValidationViewModel
import androidx.compose.material3.ExperimentalMaterial3Api

/**
 * Stateless do-nothing () -> Unit singletons, passed as onClickSeeAll for tabs 1 to 4 in
 * ShowTabContent, so those lists get a handler that ignores the click.
 */
private object NoOpNewsAction : () -> Unit { override fun invoke() {} }
private object NoOpGalleriesAction : () -> Unit { override fun invoke() {} }
private object NoOpVideosAction : () -> Unit { override fun invoke() {} }
private object NoOpPlayersAction : () -> Unit { override fun invoke() {} }

/**
 * Both view models default to instances from hiltViewModel(). onClickCancel is invoked only from
 * the trailing callback of SearchDrawerContent, and onElementClick is forwarded unchanged into
 * every tab's list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchDrawer(
    telemetry: AnalyticsTracker,
    onClickCancel: () -> Unit,
    searchViewModel: SearchViewModel = hiltViewModel(),
    validationViewModel: ValidationViewModel = hiltViewModel(),
    onElementClick: (any: Any) -> Unit,
) {
    // remember reads filterTab only once, on first composition. After that the text changes only
    // through this MutableState, which is handed to SearchDrawerContent; ShowTabs receives
    // searchInfo.value, so each write recomposes it with the new text.
    val searchInfo = remember { mutableStateOf(searchViewModel.filterTab.value) }
    // Null until the effect in ShowTabs stores a flow from getPagedSearch; the same holder goes to
    // the top bar and to the pager.
    val searchInfoCustom = remember { mutableStateOf<Flow<PagingData<ListEntry>>?>(null) }
    // collectAsStateWithLifecycle collects validation only while the lifecycle is at least
    // STARTED; the resulting State is read by SearchDrawerContent.
    val uiState = validationViewModel.validation.collectAsStateWithLifecycle()

    // The ids "0" to "4" follow the pager page indexes. The third field matches tabTypeName for
    // pages 1 to 4, but page 0 uses "all" here while tabTypeName(0) returns "".
    val tabItemsBoxing = listOf(
        Category("0", stringResource(R.string.search_category_all), "all"),
        Category("1", stringResource(R.string.search_category_news), "news"),
        Category("2", stringResource(R.string.search_category_galleries), "gallery"),
        Category("3", stringResource(R.string.search_category_videos), "video"),
        Category("4", stringResource(R.string.search_category_players), "player")
    )
    val tabItems = tabItemsBoxing
    // The page count comes from tabItems.size, which is 5. ShowTabContent, the query switch in
    // ShowTabs and tabTypeName all branch on indexes 0 to 4, so adding a tab means extending each
    // of them.
    val newPagerState = rememberPagerState(initialPage = 0, initialPageOffsetFraction = 0f) { tabItems.size }
    val appBarColor = Theme.colors.backgroundColor

    // The top bar has a fixed height of 110.dp, and innerPadding keeps the tab row and pager below
    // it.
    Scaffold(
        containerColor = appBarColor,
        topBar = {
            TopAppBar(
                modifier = Modifier.height(110.dp),
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = Theme.colors.backgroundColor,
                    titleContentColor = Theme.colors.textColor
                ),
                title = {
                    SearchDrawerContent(
                        searchViewModel,
                        telemetry,
                        searchInfoCustom,
                        searchInfo,
                        uiState
                    ) {
                        onClickCancel()
                    }
                }
            )
        },
    ) { innerPadding ->
        ShowTabs(
            telemetry,
            searchInfoCustom,
            tabItems,
            newPagerState,
            searchInfo.value,
            searchViewModel,
            onElementClick,
            Modifier.padding(innerPadding)
        )
    }
}


/**
 * Stacks the four result sections of the "all" tab in a fixed order: news, galleries, videos,
 * players. Each "see all" passes a plural key ("news", "galleries", "videos", "players"), which
 * differs from the singular type strings that tabTypeName returns.
 */
@Composable
fun ShowAllTabsContent(
    search: Search,
    onElementClick: (element: Any) -> Unit,
    onClickSeeAll: (query: String) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top) {
        showSearchGenericItem(
            list = search.news,
            tabName = stringResource(R.string.news),
            useList = true,
            onClickSeeAll = { onClickSeeAll("news") },
            onElementClick = onElementClick
        )
        showSearchGenericItem(
            list = search.galleries,
            tabName = stringResource(R.string.galleries),
            useList = true,
            onClickSeeAll = { onClickSeeAll("galleries") },
            onElementClick = onElementClick
        )
        showSearchGenericItem(
            list = search.videos,
            tabName = stringResource(R.string.videos),
            useList = true,
            onClickSeeAll = { onClickSeeAll("videos") },
            onElementClick = onElementClick
        )
        // Players use their own drawer rather than showSearchGenericItem, with isSearch = true and
        // the same click callbacks.
        SearchPlayersDrawer(
            searchItems = search.players,
            isSearch = true,
            onClickSeeAll = {
                onClickSeeAll("players")
            },
            onElementClick = onElementClick
        )
    }
}

/**
 * Chooses content by tabNumber. Tab 0 renders the non-paged result from uiState, and tabs 1 to 4
 * render pagingInfos. Any other number renders only the progress bar, and only while loading.
 */
@Composable
fun ShowTabContent(
    pagingInfos: Flow<PagingData<ListEntry>>?,
    searchViewModel: SearchViewModel,
    tabNumber: Int,
    onElementClick: (any: Any) -> Unit,
    onClickSeeAll: (type: String) -> Unit,
) {
    val newsItems = remember { mutableStateOf<SearchItemList<ListEntry>?>(null) }
    val galleriesItems = remember { mutableStateOf<SearchItemList<ListEntry>?>(null) }
    val videosItems = remember { mutableStateOf<SearchItemList<ListEntry>?>(null) }

    // The by delegate reads the State's value, so this composable recomposes whenever the view
    // model replaces uiState.
    val uiState by searchViewModel.uiState
    // The progress bar is drawn above the tab content, not instead of it, for as long as loading
    // is true.
    if (uiState.loading) ProgressBarModule()

    when (tabNumber) {
        0 -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Either.Left shows EmptySearch. Either.Right with a null value draws nothing
                // inside the column.
                when (val results = uiState.search) {
                    is Either.Left -> EmptySearch()
                    is Either.Right -> {
                        val search = results.value
                        if (search != null) {
                            newsItems.value = search.news as SearchItemList<ListEntry>
                            galleriesItems.value = search.galleries as SearchItemList<ListEntry>
                            videosItems.value = search.videos as SearchItemList<ListEntry>
                            ShowAllTabsContent(search, onElementClick, onClickSeeAll)
                        }
                    }
                }
            }
        }
        1 -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Tabs 1 to 4 all receive the same pagingInfos flow. Which category it holds depends
            // on the last page for which the effect in ShowTabs called getPagedSearch.
            showSearchGenericItemsPaged(
                pagingFlow = pagingInfos,
                enabled = false,
                tabName = stringResource(R.string.news),
                onClickSeeAll = NoOpNewsAction,
                onElementClick = onElementClick
            )
        }
        2 -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showSearchGenericItemsPaged(
                pagingFlow = pagingInfos,
                enabled = false,
                tabName = stringResource(R.string.galleries),
                onClickSeeAll = NoOpGalleriesAction,
                onElementClick = onElementClick
            )
        }
        3 -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showSearchGenericItemsPaged(
                pagingFlow = pagingInfos,
                enabled = false,
                tabName = stringResource(R.string.videos),
                onClickSeeAll = NoOpVideosAction,
                onElementClick = onElementClick
            )
        }
        4 -> Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An empty SearchItemList (count 0, no items) is passed with showEmpty = false, so on
            // this tab only pagingFlow carries results.
            SearchPlayersPagedDrawer(
                pagingFlow = pagingInfos,
                showEmpty = false,
                searchItemList = SearchItemList(0, emptyList()),
                onClickSeeAll = NoOpPlayersAction,
                onElementClick = onElementClick
            )
        }
    }
}

/**
 * Lays out the tab row above the pager. Each pager page shows ShowTabContent, and the
 * LaunchedEffect below fetches results whenever the current page changes.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowTabs(
    telemetry: AnalyticsTracker,
    searchInfoCustom: MutableState<Flow<PagingData<ListEntry>>?>,
    list: List<Category>,
    newPagerState: PagerState,
    searchValue: String,
    searchViewModel: SearchViewModel,
    onElementClick: (any: Any) -> Unit,
    modifier: Modifier
) {
    // This scope is tied to the composition and is cancelled when ShowTabs leaves it. It is shared
    // by TabsRowContent and every SeeAllClickHandler.
    val coroutineScope = rememberCoroutineScope()
    Column(modifier = modifier) {
        MakerTabsColor(Theme.colorsOverrides) {
            CategorizedTabRow(pagerState = newPagerState) {
                TabsRowContent(tabs = list, pagerState = newPagerState, scope = coroutineScope)
            }
        }
        // The content lambda runs for every page the pager composes, so during a swipe it can run
        // for two pages at once.
        HorizontalPager(state = newPagerState, userScrollEnabled = true) { page ->
            val currentPage = newPagerState.currentPage
            // Clear the query first, then apply the filter of the selected tab
            searchViewModel.setSearchQuery("")
            // Branches on currentPage rather than page, so every composed page sets the same
            // filter. For example, with currentPage 2 both page 2 and a neighbouring page 3 set
            // "gallery".
            when (currentPage) {
                0 -> {
                    searchViewModel.setSearchQuery("")
                }
                1 -> {
                    searchViewModel.setSearchQuery("news")
                }
                2 -> {
                    searchViewModel.setSearchQuery("gallery")
                }
                3 -> {
                    searchViewModel.setSearchQuery("video")
                }
                4 -> {
                    searchViewModel.setSearchQuery("player")
                }
            }
            // The tab is picked from the index of the page being laid out.
            ShowTabContent(
                pagingInfos = searchInfoCustom.value,
                searchViewModel = searchViewModel,
                tabNumber = page,
                onElementClick = onElementClick,
                onClickSeeAll = SeeAllClickHandler(newPagerState, coroutineScope)
            )
        }
        // Keyed on currentPage, so the effect runs on first composition and restarts, cancelling
        // the previous run, each time the settled page changes. searchValue is not a key: new text
        // alone does not restart it, and the block uses the searchValue from the composition that
        // launched it.
        LaunchedEffect(newPagerState.currentPage) {
            // Logs at error level on every page change.
            AppLogger.e("CURRENT PAGE: ${newPagerState.currentPage}")
            // Page 0 with text "abc" calls getSearch with tabTypeName(0) = "". Page 0 with empty
            // text falls to else and calls getPagedSearch with "" twice. Page 3 calls
            // getPagedSearch with "video" and stores the returned flow in searchInfoCustom.
            if (newPagerState.currentPage == 0 && searchValue.isNotEmpty())
                searchViewModel.getSearch(
                    telemetry,
                    tabTypeName(0),
                    searchValue,
                    false
                )
            else
                searchInfoCustom.value = searchViewModel.getPagedSearch(
                    telemetry,
                    tabTypeName(newPagerState.currentPage),
                    searchValue,
                    false
                )
        }
    }
}

/**
 * Maps pages 1 to 4 to the same strings ShowTabs passes to setSearchQuery; page 0 and any other
 * index give "".
 */
fun tabTypeName(page: Int): String = when (page) {
    1 -> "news"
    2 -> "gallery"
    3 -> "video"
    4 -> "player"
    else -> ""
}

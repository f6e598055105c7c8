/*
 * Shows a video browsing area that switches between an error screen, a pager of categories and a
 * single paged video list, depending on the categories state. AllVideosDrawer reads the Either in
 * categoriesState: Left shows an error with a retry, a non-empty Right list goes to
 * ShowCategories, and an empty one goes straight to ShowVideoTabContent with no category id.
 * ShowCategories drives a tab row and a HorizontalPager from one shared PagerState, and each page
 * requests its own paged flow. ShowVideoTabContent then shows either the error stored in
 * viewModel.pagedErrorStates under preset.combine() or the padded paged list.
 */
package allvideos

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.Category
import app.football.model.Video
import app.tabs.CategorizedTabRow
import app.ui.components.BoxWithPadding
import app.video.list.VideoListCardVariant
import app.video.list.VideoListDistribution
import config.TelemetryScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import theme.colors.tabs.MakerTabsColor
import ui.theme.Theme

/**
 * Renders nothing at all when categoriesState is null or when its Right value is null.
 */
@Composable
fun AllVideosDrawer(
    telemetry: AnalyticsTracker,
    tabsConfig: Preset,
    distribution: VideoListDistribution,
    variantFeatured: VideoListCardVariant,
    variantList: VideoListCardVariant,
    allVideosViewModel: AllVideosViewModel,
    preset: Preset,
    categoriesState: UiStateCategories?,
    tabPadding: Boolean,
    metadataCollection: List<MetadataCollection>,
    onVideoClick: (Video) -> Unit,
) {
    // Read here during composition because the retry lambda below runs outside composition and
    // cannot read LocalContext itself.
    val context = LocalContext.current

    categoriesState?.let { state ->
        when (val categories = state.categories) {
            is Either.Left -> ErrorView(
                error = categories.leftValue,
                onTryAgain = {
                    val preselectedCategory = tabsConfig.hideAllTab ?: false
                    allVideosViewModel.viewModelScope.launch {
                        // Runs in viewModelScope, so the reload lives as long as the view model
                        // rather than this composition.
                        GetTabsCategoriesCoroutine(allVideosViewModel, tabsConfig, context, preselectedCategory)
                    }
                }
            )

            is Either.Right -> {
                categories.value?.let { categoriesList: List<Category> ->
                    if (categoriesList.isNotEmpty()) {
                        // The page count is read through a lambda from categoriesList.size, and
                        // the remembered state keeps the selected page across recompositions.
                        val pagerState = rememberPagerState(
                            pageCount = { categoriesList.size },
                        )

                        ShowCategories(
                            context = context,
                            telemetry = telemetry,
                            list = categoriesList,
                            distribution = distribution,
                            variantFeatured = variantFeatured,
                            variantList = variantList,
                            viewModel = allVideosViewModel,
                            preset = preset,
                            metadataCollection = metadataCollection,
                            onVideoClick = onVideoClick,
                            newPagerState = pagerState
                        )
                    } else {
                        /**
                         * Categories do not exist
                         * */
                        val videosList = remember(allVideosViewModel, preset, metadataCollection) {
                            // Remembered on the view model, preset and metadata, so a new flow is
                            // requested only when one of them changes; categoryId is passed as
                            // null because there are no categories to filter by.
                            allVideosViewModel.getPagedVideos(
                                preset = preset,
                                categoryId = null,
                                selectedCriteria = metadataCollection
                            )
                        }
                        // Telemetry is passed here, so the generic VIDEOS screen event fires once
                        // for this uncategorised list.
                        ShowVideoTabContent(
                            context = context,
                            telemetry = telemetry,
                            videosState = videosList,
                            viewModel = allVideosViewModel,
                            preset = preset,
                            distribution = distribution,
                            variantFeatured = variantFeatured,
                            variantList = variantList,
                            onClick = onVideoClick
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun ShowCategories(
    context: Context,
    telemetry: AnalyticsTracker,
    list: List<Category>,
    distribution: VideoListDistribution,
    variantFeatured: VideoListCardVariant,
    variantList: VideoListCardVariant,
    viewModel: AllVideosViewModel,
    preset: Preset,
    metadataCollection: List<MetadataCollection>,
    onVideoClick: (Video) -> Unit,
    newPagerState: PagerState
) {
    // The scope lives as long as this composable stays in composition and is shared with the tab
    // content.
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.Top,
    ) {
        MakerTabsColor(Theme.colorsOverrides) {
            // Tabs scroll only with more than two categories: three categories give a scrollable
            // row, while two stay fixed.
            CategorizedTabRow(
                pagerState = newPagerState,
                scrollable = list.count() > 2,
                content = {
                    allnews.ui.TabsContent(
                        pagerState = newPagerState,
                        items = list,
                        coroutineScope = coroutineScope,
                    )
                }
            )
        }

        /**
         * TRACK EVENT START WATCHING TAB'S CAROUSEL
         * */

        LaunchedEffect(newPagerState) {
            // snapshotFlow emits the current page at once and then on each change, so the first
            // category is logged on entry and every swipe or tab switch logs the new category name
            // as the route's first argument.
            snapshotFlow { newPagerState.currentPage }.collect { newPage ->
                telemetry.trackEvent(
                    ScreenRouteMapper(TelemetryScreen.VIDEOS_CATEGORY)
                        .routeWith(list[newPage].name, ""), null
                )
            }
        }


        // Pages are composed lazily, and page index i shows list[i].
        HorizontalPager(
            state = newPagerState
        ) { index ->
            val videos = remember(viewModel, preset, list[index].id, metadataCollection) {
                // Keyed on the category id as well, so each page keeps its own flow instead of
                // refetching on every recomposition.
                viewModel.getPagedVideos(
                    preset, list[index].id, metadataCollection
                )
            }
            // Telemetry is left out so that pages do not log the generic VIDEOS event; the
            // category event above covers them.
            ShowVideoTabContent(
                context = context,
                videosState = videos,
                viewModel = viewModel,
                preset = preset,
                distribution = distribution,
                variantFeatured = variantFeatured,
                variantList = variantList,
                onClick = onVideoClick
            )
        }
    }
}


/**
 * telemetry defaults to null, and in that case no screen event is sent.
 */
@Composable
fun ShowVideoTabContent(
    context: Context,
    telemetry: AnalyticsTracker? = null,
    videosState: Flow<PagingData<Video>>,
    viewModel: AllVideosViewModel,
    preset: Preset,
    distribution: VideoListDistribution,
    variantFeatured: VideoListCardVariant,
    variantList: VideoListCardVariant,
    onClick: (Video) -> Unit
) {
    // Collected here so the retry handler can call refresh on these items.
    val videos = videosState.collectAsLazyPagingItems()

    telemetry?.let {
        // Keyed on Unit, so the event is sent once each time this composable enters composition,
        // not on every recomposition.
        LaunchedEffect(Unit) {
            it.trackEvent(ScreenRouteMapper(TelemetryScreen.VIDEOS).routeWith("", ""), null)
        }
    }

    // The error state is keyed only by preset.combine(), so all category pages sharing a preset
    // share one error flag; a missing entry counts as no error.
    val isError = viewModel.pagedErrorStates[preset.combine()]?.error == true

    if (isError) {
        val errorType = viewModel.pagedErrorStates[preset.combine()]?.errorType

        // Assumes that any entry with error set to true also carries an errorType; a null here
        // throws.
        ErrorView(error = errorType!!) {
            // The flag is cleared before refresh so that recomposition switches back to the list
            // branch while the data reloads.
            viewModel.pagedErrorStates[preset.combine()] = UiErrorPagedState(error = false)
            videos.refresh()
        }
    } else {
        BoxWithPadding(modifier = Modifier.padding(horizontal = Theme.spacings.size40)) {
            ShowVideosPagedList(
                viewModel = viewModel,
                paginatedVideos = videosState,
                distribution = distribution,
                variantFeatured = variantFeatured,
                variantList = variantList,
                onClick = onClick
            )
        }
    }
}

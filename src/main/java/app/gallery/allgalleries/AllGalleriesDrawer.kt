/*
 * Shows the galleries screen either as category tabs over a pager or as a single paged list,
 * depending on the nullable categories state it is given. AllGalleriesDrawer picks the branch. A
 * non-empty category list goes to ShowTabs, an empty one goes to one ShowGalleryTabContent with a
 * null category, and a Left value shows an error view whose retry reloads categories through the
 * view model. ShowTabs ties a tab row and a HorizontalPager to one PagerState and tracks each page
 * change. ShowGalleryTabContent shows either the paged list or a retry error, read from per-preset
 * error state held in the view model.
 */
package app.gallery.allgalleries

import android.content.Context
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.Category
import app.football.model.Gallery
import app.ui.components.BoxWithPadding
import app.ui.components.ProgressBarFullScreen
import app.tabs.CategorizedTabRow
import config.TelemetryScreen
import gallerycard.GalleryListCardVariant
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
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import theme.colors.tabs.MakerTabsColor
import ui.theme.AppTheme

@Composable
fun AllGalleriesDrawer(
    telemetry: AnalyticsTracker,
    tabsConfig: Preset,
    state: AllGalleriesViewModel.UiStateCategories?,
    viewModel: AllGalleriesViewModel,
    preset: Preset,
    galleryVariant: GalleryListCardVariant,
    metadata: List<MetadataCollection>,
    onGalleryClick: (Gallery) -> Unit
) {
    val context = LocalContext.current
    if (state != null) {
        when (state.categories) {
            is Either.Right -> {
                // A Right holding null renders nothing here, so only the loading spinner below can
                // still appear.
                state.categories.value?.apply {
                    if (isNotEmpty()) {
                        // The page count equals the category count, so three categories give pages
                        // 0 to 2, and ShowTabs maps each page to list[page].
                        val pagerState = rememberPagerState { this.size }
                        ShowTabs(context, telemetry, this, galleryVariant, viewModel, preset, pagerState, metadata, onGalleryClick)
                    } else {
                        // Remembering the flow keyed on viewModel, preset and metadata keeps one
                        // paging flow across recompositions. A change to any key builds a new one.
                        val galleryState = remember(viewModel, preset, metadata) {
                            viewModel.pagedGalleries(preset, null, metadata)
                        }
                        ShowGalleryTabContent(context, telemetry, preset, galleryState, viewModel, galleryVariant, onGalleryClick)
                    }
                }
            }
            is Either.Left -> {
                ErrorView(
                    state.categories.leftValue,
                    onTryAgain = {
                        val hide = tabsConfig.hideAllTab ?: false
                        viewModel.viewModelScope.launch {
                            // Writing a loading state first lets the spinner show while categories
                            // are refetched. Both writes use the same combine() key, so the second
                            // replaces the first.
                            viewModel.categoriesState[tabsConfig.combine()] = AllGalleriesViewModel.UiStateCategories(loading = true)
                            viewModel.categoriesState[tabsConfig.combine()] =
                                AllGalleriesViewModel.UiStateCategories(categories = viewModel.getTabsCategories(tabsConfig, context, hide))
                        }
                    }
                )
            }
        }
        // This is checked apart from the categories branch, so the spinner can be drawn alongside
        // the content or the error view.
        if (state.loading) {
            ProgressBarFullScreen()
        }
    }
}

@Composable
fun ShowGalleryTabContent(
    context: Context,
    telemetry: AnalyticsTracker? = null,
    preset: Preset,
    galleryState: Flow<PagingData<Gallery>>,
    viewModel: AllGalleriesViewModel,
    galleryVariant: GalleryListCardVariant,
    onClick: (Gallery) -> Unit
) {
    val galleries = galleryState.collectAsLazyPagingItems()
    if (telemetry != null) {   // tab pages pass no telemetry, so this event is only sent when the galleries are shown without categories
        LaunchedEffect(Unit) {
            val route = ScreenRouteMapper(TelemetryScreen.GALLERIES).routeWith("", "")
            telemetry.trackEvent(route, null)
        }
    }
    val key = preset.combine()
    // The error view is shown only when an entry exists for this preset's key and its error flag
    // is set. A missing entry falls through to the list.
    if (viewModel.pagedStates[key] != null && viewModel.pagedStates[key]!!.error) {
        val error = viewModel.pagedStates[preset.combine()]?.errorType!!
        ErrorView(
            error,
            onTryAgain = {
                viewModel.pagedStates[preset.combine()] = AllGalleriesViewModel.UiErrorPagedState()
                galleries.refresh()
            }
        )
    } else {
        BoxWithPadding(
            modifier = Modifier.padding(
                horizontal = AppTheme.spacings.size40
            ),
            content = {
                showGalleriesPagedList(viewModel, galleryState, galleryVariant, onClick)
            }
        )
    }
}

@Composable
fun ShowTabs(
    context: Context,
    telemetry: AnalyticsTracker,
    list: List<Category>,
    galleryVariant: GalleryListCardVariant,
    viewModel: AllGalleriesViewModel,
    preset: Preset,
    newPagerState: PagerState,
    metadata: List<MetadataCollection>,
    onGalleryClick: (Gallery) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    Column (
        verticalArrangement = Arrangement.Top
    ) {
        MakerTabsColor(AppTheme.colorsOverrides) {
            // Tabs become scrollable only with more than two categories. For example, three tabs
            // scroll and two stay fixed.
            CategorizedTabRow(newPagerState ,scrollable = list.size > 2,content = {
                TabsContent(list, newPagerState, coroutineScope)()
            })
        }

        LaunchedEffect(newPagerState) {
            // snapshotFlow emits the starting page and then each change, so opening the screen
            // also tracks the first category. list[page] relies on the pager having exactly
            // list.size pages.
            snapshotFlow { newPagerState.currentPage }.collect { page ->
                val r = ScreenRouteMapper(TelemetryScreen.GALLERIES_CATEGORYNAME)
                    .routeWith(list[page].name, "")
                telemetry.trackEvent(r, null)
            }
        }

        HorizontalPager(state = newPagerState) {  page ->
            val categoryId = list[page].id
            // Including categoryId in the keys gives each page its own paging flow, kept while
            // that page stays composed.
            val galleryState = remember(viewModel, preset, categoryId, metadata) {
                viewModel.pagedGalleries(preset, categoryId, metadata)
            }
            // Passing null telemetry stops pages from sending the GALLERIES event. Category events
            // come only from the page collector above.
            ShowGalleryTabContent(context, null, preset, galleryState, viewModel, galleryVariant, onGalleryClick)
        }

    }

}

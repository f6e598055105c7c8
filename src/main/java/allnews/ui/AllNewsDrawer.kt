/*
 * Shows a news drawer as either one paged news list for a whole preset or, when categories exist,
 * a tab row over a horizontal pager with one paged list per category. AllNewsDrawer picks the
 * layout from the categories state. ShowTabs builds the tabs and pager. ShowNewsTabContent
 * collects a paging flow from viewModel.pagedNews and shows it through showPagedList. It switches
 * to an error view when viewModel.pagedStates flags the preset's combined key.
 */
package allnews.ui

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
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
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.either.Either
import app.error.ui.ErrorView
import app.football.model.Category
import app.news.NewsCardStyle
import app.tabs.CategorizedTabRow
import app.ui.components.BoxWithPadding
import app.ui.components.ProgressBarFullScreen
import config.TelemetryScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import news.News
import theme.colors.tabs.MakerTabsColor
import ui.theme.LocalColorsOverrides
import ui.theme.LocalSpacings

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AllNewsDrawer(
	telemetry: AnalyticsTracker,
	tabsConfig: Preset,
	categoriesState: AllNewsViewModel.UiStateCategories?,
	viewModel: AllNewsViewModel,
	preset: Preset,
	featuredVariant: NewsCardStyle,
	listVariant: NewsCardStyle,
	refresh: Boolean,
	metadataCollection: List<MetadataCollection>,
	onClick: (News, Boolean) -> Unit,
) {
	val context = LocalContext.current

	// A null categories state draws nothing at all, not even the loading spinner.
	categoriesState?.let { uiStateCategories ->
		when (val state = uiStateCategories.categories) {
			is Either.Right -> {
				// A null list inside Right draws no content, but the loading check below still
				// runs.
				state.value?.let { categories ->
					if (categories.isNotEmpty()) {
						// The pager reads its page count from this lambda, so three categories
						// give pages 0 to 2.
						val pagerStateInner = rememberPagerState {
							categories.size
						}
						ShowTabs(
							context = context,
							telemetry = telemetry,
							categories = categories,
							viewModel = viewModel,
							preset = preset,
							featuredVariant = featuredVariant,
							listVariant = listVariant,
							refresh = refresh,
							metadataCollection = metadataCollection,
							onClick = onClick,
							pagerState = pagerStateInner
						)

					} else {
						// Keying remember on these inputs keeps one flow across recompositions. A
						// new flow on every pass would restart paging. Null is passed where
						// ShowTabs passes a category id.
						val pagingFlow = remember(viewModel, preset, metadataCollection) {
							viewModel.pagedNews(preset,null,metadataCollection)
						}
						ShowNewsTabContent(
							context = context,
							telemetry = telemetry,
							viewModel = viewModel,
							preset = preset,
							newsState = pagingFlow,
							featuredVariant = featuredVariant,
							listVariant = listVariant,
							onClick = onClick
						)
					}
				}
			}

			is Either.Left -> {
				ErrorView(
					error = state.leftValue,
				) {
					// Retry reloads the tabs of preset, under the key they are read by. An unset
					// hideAllTab counts as false.
					val hideAllTab = preset.hideAllTab ?: false
					viewModel.getTabsCategories(preset, context, hideAllTab)
				}
			}
		}
		// Drawn after the content or error view, so the spinner sits on top of them while loading
		// is true.
		if (uiStateCategories.loading) {
			ProgressBarFullScreen()
		}
	}
}

@Composable
fun ShowNewsTabContent(
	context: Context,
	telemetry: AnalyticsTracker? = null,
	viewModel: AllNewsViewModel,
	preset: Preset,
	newsState: Flow<PagingData<News>>,
	featuredVariant: NewsCardStyle,
	listVariant: NewsCardStyle,
	onClick: (News, Boolean) -> Unit,
) {

	// These items are used here only to refresh on retry. The list itself is built from newsState
	// by showPagedList.
	val news: LazyPagingItems<News> = newsState.collectAsLazyPagingItems()
	// Only callers that pass a tracker send the screen event. ShowTabs passes none, so its pages
	// never send it.
	if (telemetry !== null)
		LaunchedEffect(Unit) {
			val route = ScreenRouteMapper(TelemetryScreen.NEWS).routeWith("", "")
			telemetry.trackEvent(route, null)
		}
	// The error key is preset.combine() alone, with no category id. A failure on one tab therefore
	// shows the error on every tab of the same preset. When error is true, errorType must be set,
	// or the !! below throws.
	if (viewModel.pagedStates[preset.combine()]?.error == true) {
		val paged = viewModel.pagedStates[preset.combine()]
		ErrorView(
			error = paged?.errorType!!,
		) {
			// The error flag is cleared before refreshing, so the next composition shows the list
			// again while paging reloads.
			viewModel.pagedStates[preset.combine()] = AllNewsViewModel.UiErrorPagedState(false)
			news.refresh()
		}
	} else {
		BoxWithPadding(
			modifier = Modifier
				.padding(horizontal = LocalSpacings.current.size40),
		) {
			showPagedList(
				viewModel = viewModel,
				paginatedNews = newsState,
				featuredVariant = featuredVariant,
				listVariant = listVariant,
				onClick = onClick
			)
		}
	}
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShowTabs(
	context: Context,
	telemetry: AnalyticsTracker,
	categories: List<Category>,
	viewModel: AllNewsViewModel,
	preset: Preset,
	featuredVariant: NewsCardStyle,
	listVariant: NewsCardStyle,
	refresh: Boolean,
	metadataCollection: List<MetadataCollection>,
	onClick: (News, Boolean) -> Unit,
	pagerState: PagerState,
) {
	// Tied to this composable, so tab taps that animate the pager are cancelled when it leaves
	// composition.
	val scope = rememberCoroutineScope()
	Column(
		modifier = Modifier,
		verticalArrangement = Arrangement.Top,
	) {
		MakerTabsColor(overrideColors = LocalColorsOverrides.current) {
			CategorizedTabRow(
				pagerState = pagerState,
				scrollable = categories.size > 2,
				content = {
					TabsContent(items = categories, pagerState = pagerState, coroutineScope = scope)
				}
			)
		}
		// snapshotFlow emits the current page on start and again on each change. The first tab is
		// tracked too, by its category name.
		LaunchedEffect(pagerState) {
			snapshotFlow { pagerState.currentPage }.collect { page ->
				val route = ScreenRouteMapper(TelemetryScreen.NEWS_CATEGORYNAME).routeWith(categories[page].name, "")
				telemetry.trackEvent(route, null)
			}
		}
		HorizontalPager(
			state = pagerState,
		) { index ->

			val pagingFlow = remember(viewModel, preset, categories[index].id, metadataCollection) {
				viewModel.pagedNews(preset,categories[index].id,metadataCollection)
			}
			ShowNewsTabContent(
				context = context,
				viewModel = viewModel,
				preset = preset,
				newsState = pagingFlow,
				featuredVariant = featuredVariant,
				listVariant = listVariant,
				onClick = onClick
			)
		}
	}
}

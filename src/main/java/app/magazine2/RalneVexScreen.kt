/*
 * Shows a paged list of magazine entries for one module's preset, with a category selector above
 * it. When the preset key changes, it starts a category load in the view model's scope and logs a
 * telemetry event. Category results are read from the view model's state map, keyed by the
 * combined preset. Picking a category rebuilds the pager, and its paging source reports errors
 * back to the view model. If that preset's magazine state has error set to true, an ErrorView
 * replaces the list.
 */
package app.magazine2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.magazine.ErrorStateUpdater
import app.magazine.GetCategoriesCoroutine
import app.magazine.RalneVexViewModel
import app.carousel.cache.combine
import app.carousel.state.Module
import app.data.magazines.MagazineEntry
import app.ralnevex.ForwardingLambda
import app.ralnevex.MappedMagazineFlow
import app.error.ui.ErrorView
import app.football.model.Category
import app.repositories.ContentPagingSourceFactory
import com.weldaria.maker.common.R
import config.TelemetryScreen
import kotlinx.coroutines.launch

@Composable
fun RalneVexScreen(
    viewModel: RalneVexViewModel = hiltViewModel(),
    module: Module,
    telemetry: AnalyticsTracker,
    onMagazineClick: (MagazineEntry) -> Unit
) {
    // Starts empty, so the first pager is built with an empty category string.
    val categoryId = remember { mutableStateOf("") }
    // This list is not remembered, so it is recreated and refilled on every recomposition and
    // never builds up duplicates.
    val categories = mutableListOf<Category>()
    val context = LocalContext.current
    val cache = module.preset.combine()
    // Keyed on the combined preset, so the load and the telemetry event run again only when that
    // key changes.
    LaunchedEffect(cache) {
        viewModel.viewModelScope.launch { GetCategoriesCoroutine(viewModel, module.preset, context)() }
            .also {
                // The event is logged as soon as launch returns, without waiting for the
                // categories to load.
                telemetry.trackEvent(
                    ScreenRouteMapper(TelemetryScreen.MAGAZINES_CATEGORY).routeWith(
                        context.getString(R.string.filter_all_categories),
                        ""
                    ),
                    null
                )
            }
    }
    // If the load failed, the first branch shows an ErrorView whose retry reloads the categories.
    // The second branch adds any non-null list. With no state yet, the selector gets an empty
    // list.
    viewModel.categoryStates[module.preset.combine()]?.categories?.fold(
        {
            ErrorView(it) {
                viewModel.viewModelScope.launch { GetCategoriesCoroutine(viewModel, module.preset, context)() }
            }
        },
        {
            it?.run { categories.addAll(it) }
        }
    )
    val category = categoryId.value

    // A new category or cache key builds a new Pager. Prefetch distance is 10 times 1.5f, which is
    // 15.0 and becomes 15.
    val ralneVexPager = remember(category, cache) { MappedMagazineFlow(
        Pager(
            config = PagingConfig(
                pageSize = 10,
                prefetchDistance = (10 * 1.5f).toInt(),
                enablePlaceholders = false,
            ),
            pagingSourceFactory = ContentPagingSourceFactory(
                viewModel.getMagazinesUseCase.repository,
                true,
                category,
                ForwardingLambda(ErrorStateUpdater(viewModel, module.preset)),
            )
        ).flow
    ).cachedIn(viewModel.viewModelScope) }

    val ralneVexItems = ralneVexPager.collectAsLazyPagingItems()

    Box(modifier = Modifier.fillMaxSize()) {
        // A missing state, or an error value of false or null, shows the list. Only true shows the
        // error view.
        if (viewModel.magazineStates[module.preset.combine()]?.error != true) {
            Column(verticalArrangement = Arrangement.Top) {
                Spacer(modifier = Modifier.padding(top = 16.dp))
                CategorySelectorDrawer.CategorySelector(
                    categories = categories,
                    telemetry = telemetry,
                    onCategoryChange = { categoryId.value = it }
                )
                RalneVexDrawer(
                    ralneVexItems,
                    onMagazineClick
                )
            }

        } else {
            // This throws a NullPointerException if errorType is null while error is true.
            val errorType = viewModel.magazineStates[module.preset.combine()]?.errorType!!
            ErrorView(error = errorType) {
                // Clear the error state for this preset and reload the list
                viewModel.magazineStates[module.preset.combine()] = RalneVexViewModel.UiState()
                // The state is reset first, so the next recomposition shows the list before paging
                // reloads.
                ralneVexItems.refresh()
            }
        }
    }
}

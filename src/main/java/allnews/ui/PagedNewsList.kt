/*
 * Renders a paged news feed by collecting a paging flow into lazily loaded items. While the view
 * model's loading flag is set, a progress column the height of the screen is drawn first. If
 * paging reports no items and the end of appending, the flag is cleared and an empty-state message
 * is shown instead of the list. Otherwise each index is rendered through PagedItems with both card
 * styles, the view model and the click callback.
 */
package allnews.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.error.ui.drawEmptyView
import app.news.NewsCardStyle
import app.ui.components.ProgressBarModule
import kotlinx.coroutines.flow.Flow
import news.News
import ui.theme.spacings

@Composable
fun showPagedList(
    viewModel: AllNewsViewModel,
    paginatedNews: Flow<PagingData<News>>,
    featuredVariant: NewsCardStyle,
    listVariant: NewsCardStyle,
    onClick: (News, Boolean) -> Unit,
) {
    // Remembered so the scroll position survives recomposition.
    val lazyListState = rememberLazyListState()
    val lazyPagingItems = paginatedNews.collectAsLazyPagingItems()

    // Full-height progress indicator while loading
    if(viewModel.isLoading.value) {
        Column(modifier = Modifier
            .height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,) {
            ProgressBarModule()
        }
    }


    // Both checks must hold, so zero items while appending is still pending falls through to an
    // empty LazyColumn rather than the empty view.
    if(lazyPagingItems.itemCount == 0 &&
        lazyPagingItems.loadState.append.endOfPaginationReached
    ) {
        // Clearing the flag means later recompositions no longer draw the progress column above.
        if(viewModel.isLoading.value) {
            viewModel.isLoading.value = false
        }
        drawEmptyView(message= stringResource(com.weldaria.maker.common.R.string.no_results_available))
        return
    }
    Column(modifier = Modifier
        .height(LocalConfiguration.current.screenHeightDp.dp),
                verticalArrangement = Arrangement.Top,
    ) {
        LazyColumn(

            contentPadding = PaddingValues(vertical = spacings.size40),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(spacings.size40),
            ){
            items(
                count = lazyPagingItems.itemCount,
             ) {
                // PagedItems returns a lambda, which is invoked with the item scope and the
                // current index.
                PagedItems(lazyPagingItems, listVariant, featuredVariant,viewModel, onClick)(this, it)
            }
        }
    }



}

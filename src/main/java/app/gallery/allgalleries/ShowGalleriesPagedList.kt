/*
 * Renders a paged gallery list. It collects the Flow of PagingData into LazyPagingItems, then
 * shows either an empty-state message or a screen-height LazyColumn of gallery cards. The view
 * model's scrollResetRequired flag adds a progress bar above that content, and this function
 * clears the flag when the results turn out empty. GalleryItemContent draws each row from the
 * paging items, card variant, view model and click handler.
 */
package app.gallery.allgalleries

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.error.ui.drawEmptyView
import app.football.model.Gallery
import app.ui.components.ProgressBarModule
import com.weldaria.maker.common.R
import gallerycard.GalleryListCardVariant
import kotlinx.coroutines.flow.Flow
import ui.theme.spacings

@Composable
fun showGalleriesPagedList(
    viewModel: AllGalleriesViewModel,
    paginatedGallery: Flow<PagingData<Gallery>>,
    galleryVariant: GalleryListCardVariant,
    onClick: (Gallery) -> Unit,
) {
    // The spinner column is not an alternative branch: while the flag is set it is composed in
    // addition to, and above, the empty view or the list below.
    if (viewModel.scrollResetRequired.value) {
        Column(
            modifier = Modifier
                .height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top
        )
        {
            ProgressBarModule()
        }
    }

    val lazyPagingItems: LazyPagingItems<Gallery> =
        paginatedGallery.collectAsLazyPagingItems()

    // The empty view shows only when no items are loaded and paging reports no further append
    // pages. With zero items while appending is still pending, the list branch runs and shows no
    // rows yet.
    if (lazyPagingItems.itemCount == 0
        && lazyPagingItems.loadState.append.endOfPaginationReached
    ) {
        if (viewModel.scrollResetRequired.value) {
            // Clearing the flag here stops the progress bar from staying above the empty message
            // on the next recomposition.
            viewModel.scrollResetRequired.value = false
        }
        drawEmptyView(
            message = stringResource(id = R.string.no_results_available),
        )
    } else {
        Column(
            modifier = Modifier
                .height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top,
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(vertical = spacings.listSpacing),
                verticalArrangement = Arrangement.spacedBy(spacings.listSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // GalleryItemContent returns a function, which is then called with this
                // LazyItemScope and the row index.
                items(lazyPagingItems.itemCount) { index ->
                    GalleryItemContent(
                        lazyPagingItems,
                        galleryVariant,
                        viewModel,
                        onClick
                    )(this, index)
                }
                if (lazyPagingItems.loadState.refresh is LoadState.Loading ||
                    lazyPagingItems.loadState.append is LoadState.Loading
                ) {
                } else if (lazyPagingItems.loadState.append is LoadState.Error) {
                }
            }
        }
    }
}

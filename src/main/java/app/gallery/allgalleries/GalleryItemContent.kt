/*
 * Draws one gallery card for a position in a paged list and clears the view model's scroll reset
 * flag once items are shown.
 */
package app.gallery.allgalleries

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.football.model.Gallery
import gallerycard.GalleryListCardVariant
import gallery.ui.variants.GalleryItem
import app.tabs.dimensions.tabHeight
import app.tabs.dimensions.tabOffset

class GalleryItemContent(
    private val items: LazyPagingItems<Gallery>,
    private val uiState: GalleryListCardVariant,
    private val viewModel: AllGalleriesViewModel,
    private val onGalleryClick: (Gallery) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Checking first avoids a state write, and the recomposition it could cause, for every
        // item drawn.
        if (viewModel.scrollResetRequired.value) viewModel.scrollResetRequired.value = false
        // Indexing LazyPagingItems also tells Paging which position is accessed, so it can load
        // further pages; the !! below expects this slot to be loaded already.
        val gallery = items[index]
        GalleryItem(
            gallery = gallery!!,
            galleryVariant = uiState,
            modifier = Modifier.fillMaxWidth(),
            width = uiState.tabHeight().value,
            height = uiState.tabOffset().value,
            wrapWidth = true,
            onClick = onGalleryClick
        )
    }
}

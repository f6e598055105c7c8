package app.gallery.allgalleries

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.football.model.Gallery
import gallerycard.GalleryListCardVariant
import gallery.ui.variants.GalleryItem
import gallery.ui.cardstyle.tabHeight
import gallery.ui.cardstyle.tabOffset

class GalleryItemContent(
    private val items: LazyPagingItems<Gallery>,
    private val uiState: GalleryListCardVariant,
    private val viewModel: AllGalleriesViewModel,
    private val onGalleryClick: (Gallery) -> Unit
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Only written while still true, so later items do not write state on every composition.
        if (viewModel.scrollResetRequired.value) viewModel.scrollResetRequired.value = false
        // Reading by index also tells paging which item is accessed, which can trigger loading
        // nearby pages.
        val gallery = items[index]
        GalleryItem(
            gallery = gallery!!,
            uiState = uiState,
            modifier = Modifier.fillMaxWidth(),
            colors = uiState.tabHeight(),
            offset = uiState.tabOffset(),
            hasDevices = true,
            onGalleryClick = onGalleryClick
        )
    }
}

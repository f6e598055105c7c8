/*
 * Adds one lazy-list item per gallery, each drawn by GalleryItem with a 320 dp wide modifier and
 * the given card variant.
 */
package app.gallery.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.model.Gallery
import app.tabs.dimensions.tabHeight
import app.tabs.dimensions.tabOffset
import gallery.ui.variants.GalleryItem
import gallerycard.GalleryListCardVariant

internal fun LazyListScope.latestGalleryItemContent(
    galleries: List<Gallery>,
    config: GalleryListCardVariant,
    onGalleryClick: (Gallery) -> Unit
) {
    // No key is passed, so items are identified by their position in the list.
    items(galleries) { gallery ->
        val galleryItemModifier = Modifier
            .width(320.dp)
        // Calling .value drops the Dp unit, so the variant's dimensions reach GalleryItem as plain
        // floats.
        GalleryItem(
            gallery = gallery,
            galleryVariant = config,
            modifier = galleryItemModifier,
            width = config.tabHeight().value,
            height = config.tabOffset().value,
            wrapWidth = false,
            onClick = onGalleryClick
        )
    }
}

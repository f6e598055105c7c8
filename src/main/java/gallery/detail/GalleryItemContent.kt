/*
 * Renders one row of a lazy image list: the image at the given index is loaded as a cropped,
 * full-width image 184 high. A click reports an image and the index to the callback. The display
 * list and the click list are read by the same index, so they are used in parallel.
 */
package gallery.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.ui.components.fillMaxWidthWithHeight
import app.navigation4.resolveImageUrl
import app.football.model.Image
import app.football.model.WallpaperSize
import app.ui.utils.ImageLoaderUtils.loadGifImage

class GalleryItemContent(
    private val items: List<Image>,
    private val clickableItems: List<Image>,
    private val itemContent: (Image, Int) -> Unit
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // The index must be valid for items, or the lookup throws; the SMALL size keeps list rows
        // light.
        val imageUrl: String = items[index].resolveImageUrl(WallpaperSize.SMALL)
        loadGifImage(
            imageUrl,
            Modifier
                .fillMaxWidthWithHeight(184f)
                .clickable {
                    // The click reads clickableItems at the same index, so for index 3 it shows
                    // items[3] but reports clickableItems[3].
                    itemContent(clickableItems[index], index)
                },
            ContentScale.Crop
        )
    }
}

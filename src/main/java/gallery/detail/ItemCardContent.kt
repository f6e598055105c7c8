/*
 * Renders one thumbnail cell of an image strip. The cell is a fixed-size box that is highlighted
 * when its index equals the shared selected index. It holds the image loaded at the small
 * wallpaper size. Tapping the image stores its index in the shared state and then reports it
 * through onSelect.
 */
package gallery.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.football.model.Image
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils

object ItemCardContent{

    internal class ItemCardContent(
        private val items: List<Image>,
        private val selectedIndex: MutableState<Int>,
        private val onSelect: (Int) -> Unit
    ) {
        @Composable
        operator fun invoke(lazyScope: LazyItemScope, index: Int) {
            // The index must lie within items, or this throws.
            val item = items[index]

            // The box is 2dp larger than the image on each axis (47x82 against 45x80), so the
            // centred image leaves a 1dp frame. The frame is white at 80% alpha when selected and
            // fully transparent otherwise.
            Box(
                modifier = Modifier
                    .height(47.dp)
                    .width(82.dp)
                    .background(color = if (selectedIndex.value==index) Color.White.copy(alpha = 0.8f) else Color.Black.copy(alpha = 0.0f))
            ) {

                val url = item.resolveImageUrl(WallpaperSize.SMALL)
                ImageLoaderUtils.loadGifImage(
                    url = url,
                    modifier = Modifier
                        .height(45.dp)
                        .width(80.dp)
                        .align(Alignment.Center).clickable {
                            // The state is set before onSelect runs, so onSelect receives the new
                            // index and the highlight recomposes.
                            selectedIndex.value = index
                            onSelect(selectedIndex.value)
                        },
                    contentScale = ContentScale.Crop
                )

            }
        }
    }


}

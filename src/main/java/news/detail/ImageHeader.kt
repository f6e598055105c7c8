/*
 * Shows a news item's image from its large-wallpaper URL through the shared image loader.
 */
package news.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils
import news.News

@Composable
fun ImageHeader(
    news: News,
    modifier: Modifier = Modifier
) {
    // Crop fills the bounds keeping the aspect ratio; top-center alignment trims overflow from the
    // bottom.
    ImageLoaderUtils.loadGifImage(
        url = news.image.resolveImageUrl(WallpaperSize.LARGE),
        modifier = modifier,
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter,
    )
}

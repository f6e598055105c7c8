/*
 * Shows a video's image, resolved to its large-size URL, through the shared GIF loader, cropped
 * and pinned to the top.
 */
package common.video.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.football.model.Video
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils

@Composable
fun VideoImage(video: Video, modifier: Modifier) {

    // A video with no image gives an empty URL instead of skipping the load, so the loader is
    // still called.
    val image = video.image?.let { it.resolveImageUrl(WallpaperSize.LARGE) } ?: ""
    // The content description is added onto the caller's modifier, which keeps the caller's layout
    // settings.
    ImageLoaderUtils.loadGifImage(
        image,
        modifier.semantics { contentDescription = "videoImageTestTag" },
        contentScale = ContentScale.Crop,
        alignment = Alignment.TopCenter
    )
}

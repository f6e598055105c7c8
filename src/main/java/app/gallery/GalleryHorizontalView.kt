/*
 * Shows a gallery preview: a one-line localized title, then a row of up to four square thumbnails
 * taken from the start of the gallery's image list. Tapping any thumbnail passes the gallery's id
 * to onGalleryClick. When the gallery has more images than fit, the last thumbnail is covered by
 * an overlay that shows how many images are hidden.
 */
package app.gallery

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.football.model.Gallery
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun GalleryHorizontalView(
    gallery: Gallery,
    onGalleryClick: (String) -> Unit,
) {
    Text(
        modifier = Modifier.padding(horizontal = getSpacings().horizontal, vertical = getSpacings().vertical),
        text = stringResource(R.string.photo_gallery),
        style = getTypography().title,
        color = getColors().material().tertiary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )

    Row(
        modifier =
            Modifier.fillMaxWidth().padding(
                start = getSpacings().vertical,
                end = getSpacings().vertical,
                bottom = getSpacings().vertical,
            ),
        horizontalArrangement = Arrangement.spacedBy(getSpacings().item),
    ) {
        val maxImagesToShow = 4
        // The count comes from totalImages rather than the list size, so the loop relies on
        // imageCollection holding at least that many entries.
        val imagesToShow = minOf(gallery.totalImages, maxImagesToShow)

        for (index in 0 until imagesToShow) {
            val image = gallery.imageCollection[index]
            // Equal weights share the row among the thumbnails actually drawn, so two images each
            // take half the width. aspectRatio then makes each height match its width.
            Box(
                modifier =
                    Modifier
                        .weight(0.25f)
                        .aspectRatio(1f, matchHeightConstraintsFirst = false)
                        .clip(RoundedCornerShape(getObjectStyle().cornerShape.medium()))
                        .clickable { onGalleryClick(gallery.id) },
            ) {
                // Thumbnails use the SMALL wallpaper size and are cropped to fill their square.
                ImageLoaderUtils.loadGifImage(
                    url = image.resolveImageUrl(size = WallpaperSize.SMALL),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )

                // The overlay appears only on the fourth slot, and only when images remain beyond
                // it.
                if (index == maxImagesToShow - 1 && gallery.totalImages > maxImagesToShow) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(getColors().material().background),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The badge shows the hidden count, so a gallery of 10 images shows "+6"
                        // over the fourth thumbnail.
                        Text(
                            text = "+${gallery.totalImages - maxImagesToShow}",
                            color = getColors().material().onBackground,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = getTypography().title,
                        )
                    }
                }
            }
        }
    }
}

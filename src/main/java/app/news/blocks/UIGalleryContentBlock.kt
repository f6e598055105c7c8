/*
 * Renders a gallery content block as a title followed by up to four image thumbnails laid out in a
 * FlowRow, and tapping any thumbnail opens the gallery detail. UIGalleryContentBlock works out
 * each thumbnail's width, height and gap from the screen width and the number shown, and decides
 * whether it gets a count overlay. It then hands the image and a sized, clickable modifier to
 * DisplayImage. DisplayImage draws the picture with a bottom margin and, when asked, a darkened "+
 * N" layer on top.
 */
package app.news.blocks

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.football.model.Image
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import com.google.accompanist.flowlayout.FlowRow
import contentblock.GalleryContentBlock
import ui.theme.Theme
import ui.theme.getColors
import ui.theme.getTypography

/**
 * The caller's modifier, with its size and click handler, is applied to both the outer Box and the
 * image inside it.
 */
@Composable

fun DisplayImage(
    image: Image,
    modifier: Modifier,
    showOverlay: Boolean,
    remainingCount: Int
) {
    Box(
        modifier = modifier.padding(bottom = 16.dp)
    ) {
        ImageLoaderUtils.loadGifImage(
            image.resolveImageUrl(WallpaperSize.SMALL),
            modifier = modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // remainingCount is only drawn here, so its value matters only when showOverlay is true.
        if (showOverlay) {
            // matchParentSize sizes this layer after the image is measured, so it covers the image
            // area without changing how the outer Box measures itself.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(Color.Black.copy(alpha = 0.4f)),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = "+ $remainingCount",
                    color = getColors().onBackground.onPrimary,
                    style = getTypography().labelStyle,
                )
            }
        }
    }
}


@Composable
fun UIGalleryContentBlock(
    contentBlock: GalleryContentBlock,
    onClickToGalleryDetail: (String)->Unit,
) {
    val list = contentBlock.gallery
    // Number of thumbnails shown, capped at four: 2 images give 2 and 7 give 4. Despite its name
    // it is a count, used as the exclusive loop bound, and an empty collection gives 0 so only the
    // title is drawn.
    val lastItemIndex = if (list.imageCollection.size < 4) list.imageCollection.size else list.imageCollection.take(4).size
    val widthScreen = LocalConfiguration.current.screenWidthDp.dp
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Exclusive galleries get the tag above the title.
        if (list.exclusiveContent) {
            displayExclusiveContentTag(false, Alignment.CenterStart)
        }
        // The block's own title wins, and the gallery's title is used only when the block title is
        // empty.
        val title = contentBlock.title.ifEmpty {
            list.title
        }
        Text(
            title,
            style = getTypography().titleStyle,
            color = LocalContentColor.current
        )
        FlowRow(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(fraction = 1f)
                .wrapContentHeight(align = Alignment.CenterVertically)
                .wrapContentWidth(align = Alignment.CenterHorizontally),
        ) {


            // Layouts by count: 1 image is full width, 2 share one row, 3 put one full-width image
            // above a pair, and 4 form two rows of two.
            for (i in 0 until lastItemIndex) {
                // A lone image, or the first of three, takes the full width
                val widthItem = if ((lastItemIndex == 3 && i == 0) || (lastItemIndex == 1)) 1f else .5f
                // The screen width minus the Column's 16dp padding on each side, minus another
                // 16dp when two images share a row, then scaled. On a 360dp screen a full image is
                // 328dp and a half image is (360-32-16)*0.5 = 156dp.
                val sizeWidthImage = (widthScreen - (16 * 2).dp - (if (widthItem == 1f) 0.dp else (16).dp)) * widthItem
                // Three quarters of the full screen width, scaled the same way: 270dp full and
                // 135dp half on a 360dp screen.
                val heightImage = (widthScreen * 3 / 4f) * widthItem
                // The overlay goes only on the fourth thumbnail, and only when totalImages exceeds
                // the number shown. With totalImages 10 it reads "+ 6".
                DisplayImage(
                    list.imageCollection[i],
                    modifier = Modifier
                        .width(width = sizeWidthImage)
                        .height(height = heightImage)
                        .clickable {
                            // Every thumbnail passes the same gallery id, so the tapped image's
                            // position is not passed on.
                            onClickToGalleryDetail(list.id)
                        },
                    showOverlay = lastItemIndex >= 4 && i == lastItemIndex - 1 && list.totalImages > lastItemIndex,
                    remainingCount = list.totalImages - lastItemIndex
                )
                // Gap between two half-width images sharing a row
                if (
                    (lastItemIndex == 2 && i == 0)
                    || (lastItemIndex == 3 && i == 1)
                    || (lastItemIndex == 4 && (i == 0 || i == 2))
                ) {
                    // The gap width comes from the theme, apart from the fixed 16dp taken off in
                    // the width calculation.
                    Spacer(
                        modifier = Modifier.width(Theme.spacings.size40)
                    )
                }
            }
        }

    }
}

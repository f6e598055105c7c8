/*
 * Shows an image content block as a picture at a 4:3 ratio, cropped and anchored to its top edge.
 * The picture is followed by the block's text when there is any, and always by a bottom gap.
 */
package app.news.blocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.ImageLoaderUtils
import contentblock.ImageContentBlock
import ui.theme.getSpacings

@Composable
fun UIImageContentBlock(
    contentBlock: ImageContentBlock
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getSpacings().size40),
        verticalArrangement = Arrangement.Top,
    ) {
        // Width comes from the Column's fillMaxWidth less its side padding, and aspectRatio sets
        // the height to three quarters of that width.
        ImageLoaderUtils.loadGifImage(
            contentBlock.image.resolveImageUrl(WallpaperSize.SMALL),
            modifier = Modifier.aspectRatio(ratio = 4 / 3f),
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter
        )

        // Null and empty content are treated alike, so a block without text shows just the image
        // and the spacer.
        if (!contentBlock.content.isNullOrEmpty()) {
            Box {
                UITextContentBlock(contentBlock.content)
            }
        }
        // Ends the block with a fixed gap whether or not text was drawn.
        Spacer(
            modifier = Modifier.height(getSpacings().size60)
        )
    }
}

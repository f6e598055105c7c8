/*
 * Lays out one horizontal row with a GIF image at each end and text between them. Both images
 * share one square size and the theme's placeholder. The text takes the width left over.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.theme.Theme

@Composable
fun RowImageTextAndImage(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    leftImage: String,
    rightImage: String,
    text: String,
    textColor: Color = Theme.colors.onBackground.body,
    textStyle: TextStyle = Theme.typography.title40,
    textAlign: TextAlign = TextAlign.Center,
    maxLines: Int = 1,
) {

    // Children are centred vertically, so the images line up with text lines of a different
    // height.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The image reserves an imageSize square whatever the GIF's own dimensions. Fit scales the
        // GIF to fit inside that square.
        ImageLoaderUtils.loadGifImage(
            url = leftImage,
            modifier = Modifier.size(imageSize),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            alignment = Alignment.Center
        )

        // weight(1f) gives the text the width the images leave, so 300dp with 32dp images leaves
        // 236dp. With softWrap off, long text ends in an ellipsis.
        Text(
            text = text,
            modifier = Modifier.weight(1f).fillMaxWidth(),
            color = textColor,
            overflow = TextOverflow.Ellipsis,
            textAlign = textAlign,
            softWrap = false,
            maxLines = maxLines,
            style = textStyle
        )

        // This mirrors the left image, so both ends reserve equal width and centred text stays in
        // the middle of the row.
        ImageLoaderUtils.loadGifImage(
            url = rightImage,
            modifier = Modifier.size(imageSize),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            alignment = Alignment.Center
        )
    }
}

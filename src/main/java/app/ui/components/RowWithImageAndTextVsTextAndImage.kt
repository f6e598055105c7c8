/*
 * Lays out a full-width row split into two equal halves, each pairing a fixed-size image with a
 * one-line text. The halves are mirrored: the left reads image then text, the right text then
 * image. The outer row separates the halves by the large spacing, and each half separates its
 * image and text by the medium spacing. Text gets the width its half leaves after the image and is
 * ellipsized rather than wrapped.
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
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.theme.AppTheme
import ui.theme.getSpacings

/**
 * Style, colour and alignment defaults are read from the AppTheme composition locals at the call
 * site, so each side can override them independently.
 */
@Composable
fun RowWithImageAndTextVsTextAndImage(
    modifier: Modifier = Modifier,
    imageSize: Dp = 32.dp,
    leftImage: String,
    leftText: String,
    leftTextStyle: TextStyle = AppTheme.LocalTypography.current.title60,
    leftTextColor: Color = AppTheme.LocalColors.current.tertiary.color,
    leftTextAlign: TextAlign = TextAlign.Start,
    rightImage: String,
    rightText: String,
    rightTextStyle: TextStyle = AppTheme.LocalTypography.current.title60,
    rightTextColor: Color = AppTheme.LocalColors.current.tertiary.color,
    rightTextAlign: TextAlign = TextAlign.End
) {
    // Both halves carry weight(1f), so they share equally the width left after the large gap: with
    // 360dp available and a 16dp gap, each half gets 172dp.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(getSpacings().spacingLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(
                space = getSpacings().spacingMedium,
                alignment = Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image is drawn in an imageSize square and scaled with Fit to stay inside it,
            // with the placeholder from getPlaceholderShieldByTheme passed in.
            loadGifImage(
                url = leftImage,
                modifier = Modifier.size(imageSize),
                placeholder = getPlaceholderShieldByTheme(),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
            // The weighted text is measured after the image, so in a 172dp half with a 32dp image
            // and an 8dp medium gap it gets 132dp; anything longer is cut on one line.
            Text(
                text = leftText,
                modifier = Modifier.weight(1f),
                style = leftTextStyle,
                color = leftTextColor,
                textAlign = leftTextAlign,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }

        // Mirror of the left half: text first and image last, so the right image sits against the
        // row's end edge.
        Row(
            modifier = Modifier.fillMaxWidth()
                .weight(1f),
            horizontalArrangement = Arrangement.spacedBy(
                space = getSpacings().spacingMedium,
                alignment = Alignment.End
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = rightText,
                modifier = Modifier.weight(1f),
                style = rightTextStyle,
                color = rightTextColor,
                textAlign = rightTextAlign,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            loadGifImage(
                url = rightImage,
                modifier = Modifier.size(imageSize),
                placeholder = getPlaceholderShieldByTheme(),
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
        }
    }
}

/*
 * Draws a full-width, clickable selector row with a rounded, bordered surface. The row shows an
 * image loaded from a URL or, failing that, a line of text, and always ends with a chevron-down
 * icon.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.utils.IconUtils
import app.ui.utils.ImageLoaderUtils
import ads.AppColors
import ui.theme.colors
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * If both imageUrl and text are null, the row holds only the chevron but is still clickable;
 * onClick gets no information about which content was shown.
 */
@Composable
fun ImageOrTextSelector(
    imageUrl: String? = null,
    text: String? = null,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The first padding leaves no bottom gap, so stacked selectors are spaced only by their top
    // padding, and it sits outside the click area. The background is clipped to the rounded shape,
    // and the border uses the same shape; the last padding is the inner spacing within that
    // border.
    Row (
        modifier = modifier
            .fillMaxWidth()
            .padding(start = spacings.padding, top = spacings.padding, end = spacings.padding)
            .clickable { onClick() }
            .clip(RoundedCornerShape(objectStyle.shape.cornerSize()))
            .background(AppColors.surface)
            .border(1.dp, AppColors.outline, RoundedCornerShape(objectStyle.shape.cornerSize()))
            .padding(spacings.padding)  ,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image takes precedence; the text is only shown when there is no image
        if (imageUrl != null) {
            // weight(1f) gives the image all the width the chevron leaves. Fit with CenterStart
            // keeps it left-aligned within the fixed imageHeight box.
            ImageLoaderUtils.loadGifImage(
                url = imageUrl,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .height(spacings.imageHeight),
                contentScale = ContentScale.Fit,
                alignment = Alignment.CenterStart,
            )
        } else if (text != null) {
            // weight(1f) here likewise pushes the chevron to the row's end.
            Text(
                text = text,
                modifier = Modifier.fillMaxWidth().weight(1f),
                color = AppColors.onSurface,
                textAlign = TextAlign.Start,
                style = typography.body,
            )
        }

        // The icon resource is resolved by name for the current objectStyle.iconTheme.
        Icon(
            painter = painterResource(IconUtils.getIconResourceId("chevron_down", objectStyle.iconTheme)),
            contentDescription = "chevron_down",
            tint = colors.icon.tint,
        )
    }
}

/*
 * Draws a square, clickable hero card from plain strings and flags. The card stacks four layers in
 * one Box: the image, a dark gradient scrim, an optional exclusive tag and a text column.
 * HeroAlignmentMapper turns the direction and alignment strings into Compose alignments, so those
 * strings decide both where the column sits and how its text lines up. The card and its CTA button
 * both call the same onClick.
 */
package ui.hero.variants

import ui.hero.variants.HeroAlignmentMapper.toAlignment
import ui.hero.variants.HeroAlignmentMapper.toHorizontalAlignment
import ui.hero.variants.HeroAlignmentMapper.toTextAlign

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation.args.sizedTextStyle
import app.ui.components.GenericButton
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.displayExclusiveContentTag
import ui.theme.Theme
import ui.theme.getColors

/**
 * Passing an empty title or subtitle, or a null or empty ctaText, leaves that element out entirely
 * instead of reserving blank space for it.
 */
@Composable
fun HeroCTAVariantA(
    title: String,
    subtitle: String,
    imageUrl: String?,
    imageDescription: String?,
    showExclusiveTag: Boolean = false,
    ctaText: String?,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit,
) {
    val alignment = toAlignment(heroConfigContentDirection)
    // Only a direction that maps to exactly Alignment.Center removes the bottom padding on the
    // content box.
    val isCenter = alignment == Alignment.Center

    // Setting aspectRatio(1f) after fillMaxWidth makes the height equal the width, so a 360dp-wide
    // card is 360dp tall.
    Box(
        modifier =
            Modifier
                .clickable { onClick() }
                .fillMaxWidth()
                .aspectRatio(1f),
        contentAlignment = Alignment.Center,
    ) {
        Image(imageUrl, imageDescription)
        // The scrim is declared after the image so it draws on top, and matchParentSize fits it to
        // the square without changing how the parent is measured. The gradient darkens from 20% to
        // 90% black, starting 10px down, so the bottom, where the text usually sits, stays
        // readable.
        Box(
            modifier =
                Modifier
                    .matchParentSize()
                    .background(
                        Brush.verticalGradient(
                            colors =
                                listOf(
                                    Color.Black.copy(alpha = 0.2f),
                                    Color.Black.copy(alpha = 0.90f),
                                ),
                            startY = 10f,
                        ),
                    ),
        )
        // The tag is declared after the scrim, so it is drawn above it.
        if (showExclusiveTag) displayExclusiveContentTag()

        // Non-center directions get size110 of bottom padding, which keeps bottom-anchored content
        // off the card edge. Center gets none, so its content stays truly centered.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .align(Alignment.BottomCenter)
                    .padding(bottom = if (isCenter) 0.dp else Theme.spacings.size110),
            contentAlignment = alignment,
        ) {
            // Column placement uses both config strings, while each Text's textAlign uses only the
            // alignment string.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = toHorizontalAlignment(heroConfigContentDirection, heroConfigContentAlignment),
            ) {
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        color = Theme.colors.palette.surfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = sizedTextStyle(heroConfigFontSize),
                        textAlign = toTextAlign(heroConfigContentAlignment),
                    )
                }
                if (subtitle.isNotEmpty()) {
                    Text(
                        text = subtitle,
                        color = Theme.colors.palette.surfaceVariant,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = Theme.typography.subtitle,
                        textAlign = toTextAlign(heroConfigContentAlignment),
                        modifier = Modifier.padding(top = Theme.spacings.size20),
                    )
                }
                // isNullOrEmpty smart-casts ctaText to a non-null String, which lets it be passed
                // to Text below.
                if (!ctaText.isNullOrEmpty()) {
                    GenericButton(
                        onClick = { onClick() },
                        modifier = Modifier.padding(top = Theme.spacings.size40).defaultMinSize(minHeight = 48.dp),
                    ) {
                        Text(
                            text = ctaText,
                            color = getColors().palette.color,
                            textAlign = TextAlign.Center,
                            style = Theme.typography.button,
                        )
                    }
                }
            }
        }
    }
}

/**
 * A file-private helper that fills the square card with the loaded image.
 */
@Composable
private fun Image(
    imageUrl: String?,
    imageDescription: String?,
) {
    // ContentScale.Crop fills the square and cuts off any overflow instead of letterboxing the
    // image.
    ImageLoaderUtils.loadGifImage(
        url = imageUrl ?: "",
        modifier =
            Modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .aspectRatio(1f),
        contentScale = ContentScale.Crop,
    )
}

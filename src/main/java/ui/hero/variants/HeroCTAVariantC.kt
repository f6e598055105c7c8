/*
 * Draws a square, clickable hero card. A cropped image fills the card, a dark vertical gradient
 * covers it, an exclusive-content tag can sit on top, and a surface-coloured panel at the bottom
 * holds the title, subtitle and an optional button. HeroAlignmentMapper turns the configured
 * direction and alignment strings into the panel's horizontal alignment and the text alignment.
 * The configured font size picks the title style. Taps on the card and on the button both call the
 * same onClick.
 */
package ui.hero.variants

import unnamed.ColorHelper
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
import androidx.compose.runtime.currentComposer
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
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun HeroCTAVariantC(
    title: String,
    subtitle: String,
    imageUrl: String?,
    fallbackImageUrl: String?,
    showExclusiveTag: Boolean = false,
    buttonText: String?,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
){
    // fillMaxWidth followed by aspectRatio(1f) makes the card as tall as it is wide. Because the
    // clickable sits on this outer box, a tap anywhere on the card, panel included, calls onClick.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .aspectRatio(1f)
    ) {
        Image(imageUrl, fallbackImageUrl)
        // Children draw in declaration order, so the gradient lands over the image and the tag and
        // panel land over the gradient. matchParentSize sizes the overlay to the box without
        // changing the box's own measurement. Alpha rises from 0.2 to 0.9 from y = 10 px downward,
        // so the bottom, where the panel sits, is darkest.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.2f),

                            Color.Black.copy(alpha = 0.9f)
                        ),
                        startY = 10f
                    )
                )
        )
        if (showExclusiveTag) {
            displayExclusiveContentTag()
        }
        // fillMaxSize with BottomCenter content alignment pins the panel to the card's bottom
        // edge, lifted by the heroBottom spacing.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = getSpacings().heroBottom),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Modifier order matters here. The 24 dp horizontal padding comes before background,
            // so it leaves a margin outside the surface colour. The 16 dp padding comes after, so
            // it spaces the content inside the coloured area.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .background(getColors().palette.surface)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = HeroAlignmentMapper.toHorizontalAlignment(heroConfigContentDirection, heroConfigContentAlignment)
            ) {
                // An empty title or subtitle is skipped entirely, so no blank line or subtitle top
                // spacing is left behind. The title may wrap to four lines and the subtitle to
                // one, with the rest ellipsized.
                if (title.isNotEmpty()) {
                    Text(
                        text = title,
                        color = getColors().palette.textPrimary,
                        textAlign = HeroAlignmentMapper.toTextAlign(heroConfigContentAlignment),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4,
                        style = sizedTextStyle(heroConfigFontSize)
                    )
                }
                if (subtitle.isNotEmpty()) {
                    Text(
                        modifier = Modifier.padding(top = getSpacings().subtitleTop),
                        text = subtitle,
                        color = getColors().palette.textPrimary,
                        textAlign = HeroAlignmentMapper.toTextAlign(heroConfigContentAlignment),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getTypography().subtitle
                    )
                }
                // let runs only for non-null text, and the inner check also drops "", so the
                // button appears only for text of at least one character. defaultMinSize keeps it
                // at least 48 dp tall.
                buttonText?.let {
                    if (!buttonText.isNullOrEmpty()) {
                        GenericButton(
                            onClick = { onClick() },
                            modifier = Modifier.padding(top = getSpacings().buttonTop)
                                .defaultMinSize(minHeight = 48.dp)
                        ) {
                            Text(
                                text = buttonText,
                                color = ColorHelper.buttonTextColor(),
                                textAlign = TextAlign.Center,
                                style = getTypography().button
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun Image(imageUrl: String?, fallbackUrl: String?){
    // A null imageUrl is passed on as an empty string. ContentScale.Crop scales the image to cover
    // the square and trims whatever overflows.
    ImageLoaderUtils.loadGifImage(
        url = imageUrl ?: "",
        modifier = Modifier.fillMaxHeight().fillMaxWidth().aspectRatio(1f),
        contentScale = ContentScale.Crop
    )
}

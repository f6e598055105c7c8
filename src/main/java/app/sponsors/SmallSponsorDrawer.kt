/*
 * Draws a small card with an uppercased "sponsored" label above a strip of sponsor images, and
 * draws nothing when the list is null or empty. Each sponsor gets one image slot in a row that is
 * loaded through ImageLoaderUtils.loadGifImage. With two or more sponsors the row scrolls in an
 * endless marquee; a single sponsor stays still and centred. Two 16dp gradient strips sit over the
 * left and right edges of the strip, so images fade into the card's background colour as they
 * pass.
 */
package app.sponsors

import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.football.model.Sponsor
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

@Composable
fun SmallSponsorDrawer(modifier: Modifier = Modifier, sponsors: List<Sponsor>?) {
    // A null or empty list returns before the card is built, so no empty card takes up space.
    if (!sponsors.isNullOrEmpty()) {
        val shape = RoundedCornerShape(getObjectStyle().shape.large)
        // The container colour is the same background.primary used by both edge gradients; the
        // fades only blend into the card while these stay the same.
        val colors = CardDefaults.cardColors(containerColor = getColors().background.primary)

        // The card is at most 80dp wide and exactly 50dp tall. The image box below takes 40dp of
        // that height.
        customCard(
            modifier = modifier
                .widthIn(max = 80.dp)
                .height(50.dp),
            shape = shape,
            colors = colors,
            enabled = false
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(id = R.string.sponsored).uppercase(),
                    modifier = Modifier.padding(start =  8.dp, top = 6.dp, end = 8.dp),
                    color = getColors().onBackground.body,
                    style = getTypography().labelSmall
                )

                // In this Box the row is drawn first and the two spacers after it, so the spacers
                // paint over the images at each edge.
                Box(modifier = Modifier.height(40.dp), contentAlignment = Alignment.Center) {
                    // The marquee is added only when there is more than one sponsor. Int.MAX_VALUE
                    // iterations, with zero delays and zero spacing, make it loop with no pause or
                    // gap. basicMarquee measures its content at unbounded width and scrolls it
                    // inside the 80dp window. For example, two slots of up to 64dp each plus 8dp
                    // of row padding come to 136dp of content.
                    val scrollModifier =
                        Modifier
                            .width(80.dp)
                            .then(if (!sponsors.isNullOrEmpty() && sponsors.size > 1) Modifier.basicMarquee(
                                iterations = Int.MAX_VALUE,
                                repeatDelayMillis = 0,
                                initialDelayMillis = 0,
                                spacing = MarqueeSpacing(0.dp)
                            ) else Modifier)
                    Row(
                        modifier = scrollModifier
                            .padding(4.dp)
                            .fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // Each slot is capped at 64dp wide including its 8dp side padding, which
                        // leaves the image at most 48dp.
                        sponsors.forEach {
                            // A sponsor with no image or no URL still gets a slot, with an empty
                            // URL passed to the loader.
                            val url = it.image?.url ?: ""
                            ImageLoaderUtils.loadGifImage(
                                url = url,
                                modifier = Modifier
                                    .widthIn(max = 64.dp)
                                    .padding(start = 8.dp, end = 8.dp)
                                    .heightIn(max = 40.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }

                    // Left fade: fully opaque up to 33% of its 16dp width, half transparent at
                    // 66%, and clear by 99%.
                    Spacer(
                        modifier = Modifier
                            .width(16.dp)
                            .fillMaxHeight()
                            .align(Alignment.CenterStart)
                            .background(
                                brush = Brush.horizontalGradient(
                                    colorStops = arrayOf(
                                        0.33f to getColors().background.primary,
                                        0.66f to getColors().background.primary.copy(alpha = .5f),
                                        0.99f to getColors().background.primary.copy(alpha = 0.0f),
                                    )
                                )
                            )
                    )
                    // Mirrors the left fade: clear at the inner side and opaque at the card's
                    // right edge.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .width(16.dp)
                            .fillMaxHeight()
                            .background(
                                brush = Brush.horizontalGradient(
                                    colorStops = arrayOf(
                                        0.33f to getColors().background.primary.copy(alpha = 0.0f),
                                        0.66f to getColors().background.primary.copy(alpha = .5f),
                                        0.99f to getColors().background.primary,
                                    )
                                )
                            )
                    )
                }
            }
        }
    }
}

/*
 * Shows a compact sponsor card: a row holding a 44dp-high strip of sponsor logos followed by a
 * "sponsored" caption. With two or more sponsors the strip scrolls in an endless marquee. With
 * zero or one sponsor it stays still. Two gradient spacers are drawn over the strip's left and
 * right edges, so logos fade into the card's background colour as they scroll past.
 */
package app.sponsors

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.football.model.Sponsor
import app.ui.components.customCard
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import app.ui.utils.ImageLoaderUtils.loadGifImage
import com.weldaria.maker.common.R
import java.util.Locale
import unnamed.labelColor

/**
 * The opt-in is required because basicMarquee is experimental foundation API.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun bigSponsorDrawer(modifier: Modifier = Modifier, sponsors: List<Sponsor>) {
    val shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius())
    // The container colour is the same background primary used by the edge gradients, so the fades
    // blend into the card rather than showing a band.
    val defaultCardColors = CardDefaults.cardColors(containerColor = getColors().background.primary)
    customCard(
        modifier = modifier,
        colors = defaultCardColors,
        shape = shape,
        false,
        content = {
            Row(
                modifier = Modifier.padding(end = 16.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Box stacks the spacers on top of the logo row, and its 44dp height is also
                // the height the fillMaxHeight spacers take.
                Box(modifier = Modifier.height(44.dp)) {
                    // Logos only scroll when there is more than one sponsor
                    val baseModifier = Modifier
                        .widthIn(max = 108.dp)
                        .then(
                            if (sponsors.size > 1) {
                                // With Int.MAX_VALUE iterations the scrolling in practice never
                                // stops, and the zero delays start it at once and repeat it
                                // without a pause.
                                Modifier.basicMarquee(
                                    iterations = Int.MAX_VALUE,
                                    repeatDelayMillis = 0,
                                    initialDelayMillis = 0,
                                )
                            } else {
                                // A single logo needs at most 14 + 80 + 14 = 108dp, which exactly
                                // fits the strip's maximum width, so a static strip shows it
                                // whole.
                                Modifier
                            }
                        )
                    Row(modifier = baseModifier) {
                        for (sponsor in sponsors) {
                            val image = sponsor.image
                            // A sponsor without an image still gets a padded slot, and an empty
                            // URL is passed to the loader.
                            val url = image?.url ?: ""
                            // The padding is applied first, so the 80dp cap and the 44dp height
                            // apply inside it. Inside the 44dp Box, the 16dp of vertical padding
                            // limits the image to 28dp high.
                            val imageModifier = Modifier
                                .padding(
                                    start = 14.dp,
                                    top = 8.dp,
                                    end = 14.dp,
                                    bottom = 8.dp,
                                ).widthIn(max = 80.dp)
                                .height(44.dp)
                            // ContentScale.Fit scales each logo to fit inside that box without
                            // cropping.
                            loadGifImage(url = url, modifier = imageModifier, contentScale = ContentScale.Fit)
                        }
                    }
                    // Fading edges over both sides of the logo strip
                    Spacer(
                        modifier = Modifier
                            .width(16.dp)
                            .fillMaxHeight()
                            .align(Alignment.CenterStart)
                            .background(
                                brush = Brush.horizontalGradient(
                                    0.3f to getColors().background().primary(),
                                    0.6f to getColors().background.primary.copy(alpha = 0.4f),
                                    0.9f to getColors().background.primary.copy(alpha = 0f),
                                )
                            )
                    )
                    // This spacer mirrors the start spacer, running from transparent to opaque
                    // toward the right edge. Both spacers come after the Row, so they are drawn
                    // over the logos.
                    Spacer(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .width(16.dp)
                            .fillMaxHeight()
                            .background(
                                brush = Brush.horizontalGradient(
                                    0.3f to getColors().background.primary.copy(alpha = 0f),
                                    0.6f to getColors().background.primary.copy(alpha = 0.4f),
                                    0.9f to getColors().background().primary(),
                                )
                            )
                    )
                }
                // Uppercasing with Locale.ROOT gives the same result whatever the device locale,
                // so the label does not depend on locale-specific casing rules.
                Text(
                    text = stringResource(R.string.sponsored).uppercase(Locale.ROOT),
                    style = getTypography().caption,
                    color = labelColor(),
                )
            }
        },
    )
}

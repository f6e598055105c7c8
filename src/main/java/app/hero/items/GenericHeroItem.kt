/*
 * Renders a square, clickable hero tile. A cropped image fills the tile, a dark vertical gradient
 * lies over it, an optional exclusive tag sits at the top end, and a column of sponsors, label and
 * title is placed according to the hero config strings. GenericHeroItem stacks these layers in one
 * Box, so the order they are declared in is the order they are drawn, with the private Image
 * helper at the bottom. The content direction string sets the vertical placement of the text
 * block, and together with the alignment string its horizontal alignment; the font size string
 * picks the title style.
 */
package app.hero.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.Sponsor
import app.navigation.args.sizedTextStyle
import app.sponsors.bigSponsorDrawer
import app.ui.utils.displayExclusiveContentTag
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.hero.variants.HeroAlignmentMapper
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography
import java.util.Locale

@Composable
fun GenericHeroItem(
    title: String,
    label: String?,
    imageUrl: String?,
    alternateUrl: String?,
    isExclusive: Boolean = false,
    sponsors: List<Sponsor>? = null,
    heroConfigContentDirection: String,
    heroConfigContentAlignment: String,
    heroConfigFontSize: String,
    onClick: () -> Unit
) {
    // isCenter is true only when the mapped direction equals Alignment.Center exactly. Every other
    // mapped value counts as non-centered and gets the bottom padding below.
    val verticalAlignment = HeroAlignmentMapper.toAlignment(heroConfigContentDirection)
    val isCenter = verticalAlignment == Alignment.Center

    // fillMaxWidth with aspectRatio(1f) makes the tile as tall as it is wide, so a 360dp-wide tile
    // is 360dp tall. The click area covers the whole tile, including the overlays drawn later.
    Box(
        modifier = Modifier
            .clickable { onClick() }
            .fillMaxWidth()
            .aspectRatio(1f),
    ) {
        // Drawn first so every later child of this Box paints over it.
        Image(imageUrl, alternateUrl)

        // matchParentSize sizes the scrim to the tile without changing the tile's measured size.
        // The gradient goes from 20% to 90% black, starting 10 px from the top, so the light text
        // near the bottom sits on the darkest part.
        Box(
            modifier = Modifier
                .matchParentSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(
                            Color.Black.copy(alpha = 0.2f),
                            Color.Black.copy(alpha = .9f)
                        ),
                        startY = 10f
                    )
                )
        )

        if (isExclusive) {
            // The full-width wrapper lets TopEnd alignment push the tag to the right edge, inset
            // by size40.
            Box(modifier = Modifier.fillMaxWidth()) {
                Row(
                    modifier = Modifier
                        .padding(spacings.size40)
                        .align(Alignment.TopEnd),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    if (isExclusive) displayExclusiveContentTag(alignment = Alignment.Center)
                }
            }
        }

        // contentAlignment places the column vertically. When not centered, the size110 bottom
        // padding lifts the text off the bottom edge; centered content gets no bottom padding so
        // it stays in the true middle.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.BottomCenter)
                .padding(bottom = if (isCenter) 0.dp else spacings.size110),
            contentAlignment = HeroAlignmentMapper.toAlignment(heroConfigContentDirection)
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = spacings.size60),
                horizontalAlignment = HeroAlignmentMapper.toHorizontalAlignment(
                    heroConfigContentDirection,
                    heroConfigContentAlignment
                )
            ) {
                // A null list skips the drawer; a non-null list, even an empty one, is passed
                // through.
                sponsors?.let { bigSponsorDrawer(sponsors = it) }

                if (!label.isNullOrEmpty()) {
                    Text(
                        modifier = Modifier.padding(top = spacings.size40),
                        text = label.uppercase(Locale.ROOT),
                        overflow = TextOverflow.Ellipsis,
                        textAlign = HeroAlignmentMapper.toTextAlign(heroConfigContentAlignment),
                        maxLines = 1,
                        color = colors.overlay().content(),
                        style = typography.overline,
                    )
                }
                // The title always renders, cut off with an ellipsis after four lines, in a style
                // chosen from the font size string.
                Text(
                    modifier = Modifier.padding(top = spacings.size40),
                    text = title,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = HeroAlignmentMapper.toTextAlign(heroConfigContentAlignment),
                    maxLines = 4,
                    color = colors.overlay().content(),
                    style = sizedTextStyle(heroConfigFontSize),
                )
            }
        }
    }
}

@Composable
private fun Image(imageUrl: String?, alternateUrl: String?) {
    // A null URL is turned into a string with orEmpty before loading, and the image is cropped to
    // fill a square matching the tile.
    loadGifImage(
        imageUrl.orEmpty(),
        modifier = Modifier.fillMaxHeight().fillMaxWidth().aspectRatio(1f),
        contentScale = ContentScale.Crop
    )
}

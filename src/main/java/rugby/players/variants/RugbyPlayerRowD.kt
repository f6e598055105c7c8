/*
 * Draws a 230dp-wide rugby player card with a number banner on top and a 9:16 portrait area below.
 * The portrait stacks a two-colour background, the player's image, a vertical gradient and the
 * upper-cased name. Colours, spacing, typography and corner radii are read from theme lookups
 * during composition, and the gradient colour depends on whether the current theme mode is dark.
 * The card, the column and the portrait all call onPlayerClick with the same player, so a tap
 * anywhere on the card reports this player.
 */
package rugby.players.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.rugby.position.Player2
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.ui.utils.biColorCanvas
import app.style.playerdetail.getCardPlayer
import forms.backgroundColor
import java.util.Locale
import ui.theme.Theme
import ui.theme.ThemeMode
import ui.theme.getColors
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun RugbyPlayerRowD(
    player: Player2,
    onPlayerClick: (Player2) -> Unit
) {
    val objectStyle = Theme.objectStyle
    // Rounds all four corners with the theme's uniform radius; the portrait Box further down
    // repeats that radius on its bottom corners only, so it follows the card's outline beneath the
    // square-edged banner.
    val cardShape = RoundedCornerShape(objectStyle.borderRadius.all())
    customCard(
        modifier = Modifier
            .width(230.dp)
            .clickable { onPlayerClick(player) },
        shape = cardShape,
        enabled = true
    ) {
        Column(
            modifier = Modifier.clickable { onPlayerClick(player) },
            verticalArrangement = Arrangement.Top
        ) {
            // The banner shows the number through string interpolation. Its colour is
            // force-unwrapped, so a null cardDNumberColor throws during composition instead of
            // falling back to a default.
            Text(
                text = "${player.number}",
                modifier = Modifier.fillMaxWidth().backgroundColor(getCardPlayer().cardDNumberBgColor)
                    .padding(
                        start = getSpacings().medium,
                        top = getSpacings().small,
                        bottom = getSpacings().small
                    ),
                color = getCardPlayer().cardDNumberColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().playerNumber
            )

            // Width 230dp with aspect ratio 0.5625 (width divided by height) gives a height of 230
            // / 0.5625 ≈ 408.9dp. Children of this Box are drawn in order, so each later child
            // paints over the earlier ones.
            Box(
                modifier = Modifier
                    .width(230.dp)
                    .aspectRatio(0.5625f)
                    .clip(
                        RoundedCornerShape(
                            topStart = 0.dp,
                            topEnd = 0.dp,
                            bottomEnd = getObjectStyle().borderRadius.all(),
                            bottomStart = getObjectStyle().borderRadius.all()
                        )
                    )
                    .clickable { onPlayerClick(player) }
            ) {
                // Painted first so it shows behind the image, for example through transparent
                // areas while the image loads. Both colours are force-unwrapped and throw if null.
                biColorCanvas(
                    firstColor = getCardPlayer().cardCBiColorOne!!,
                    section = getCardPlayer().cardCBiColorTwo!!
                )

                // The image is cropped to fill the 9:16 frame and anchored at the top centre, so
                // any overflow is cut from the bottom. Its clip sets only the bottom corners,
                // which leaves the top corners square.
                ImageLoaderUtils.loadGifImage(
                    url = player.image.url,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.5625f)
                        .clip(
                            RoundedCornerShape(
                                bottomEnd = getObjectStyle().borderRadius.bottom(),
                                bottomStart = getObjectStyle().borderRadius.bottom()
                            )
                        ),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
                    alignment = Alignment.TopCenter
                )

                // Only ThemeMode.DARK picks the dark gradient colour; every other mode uses the
                // light one.
                val colors = if (getCurrentTheme() == ThemeMode.DARK) {
                    getColors().gradient().dark()
                } else {
                    getColors().gradient().light()
                }

                // Below 0.3 the gradient is fully transparent, it reaches 40% alpha at 0.6, and it
                // is opaque from 0.9 down. On the 408.9dp box that leaves the top ≈122.7dp
                // untinted and the bottom ≈40.9dp solid, which sets the name against an even
                // background.
                val gradientBrush = Brush.verticalGradient(
                    0.3f to colors.copy(alpha = 0f),
                    0.6f to colors.copy(alpha = 0.4f),
                    0.9f to colors
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush = gradientBrush)
                ) {
                    Column(
                        modifier = Modifier
                            .padding(
                                start = getSpacings().medium,
                                end = getSpacings().medium,
                                bottom = getSpacings().small
                            )
                            .align(Alignment.BottomStart),
                        verticalArrangement = Arrangement.Top
                    ) {
                        // Locale.ROOT keeps upper-casing the same on every device locale, so
                        // language-specific rules such as Turkish dotted i are not applied. Long
                        // names wrap to two lines and then end in an ellipsis.
                        Text(
                            text = player.name.uppercase(Locale.ROOT),
                            color = getCardPlayer().cardDNameColor!!,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = getTypography().playerName
                        )
                    }
                }
            }
        }
    }
}

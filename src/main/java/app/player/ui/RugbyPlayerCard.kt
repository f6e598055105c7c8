/*
 * Draws a tappable card for one rugby player: an uppercase position label, then a 9:16 picture
 * area with a two-color canvas, the player's image from its URL, a fade to the theme shade, and
 * the uppercase name at the bottom left. The card width is 45% of the screen width in dp, and the
 * picture box reuses that width, so the ratio sets its height. Colors come from listPlayer and
 * must be non-null, while spacing, type, radii and shades come from the theme getters. The card
 * and the picture box each get a PlayerClickAction built from the same player and callback.
 */
package app.player.ui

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
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.style.playerdetail.listPlayer
import app.ui.components.customCard
import java.util.Locale
import app.rugby.position.Player2
import ui.theme.LocalObjectStyle
import ui.theme.ThemeMode
import ui.theme.getColors
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.PlaceholderUtils.getPlaceholderRugbyPlayerByTheme
import app.ui.utils.biColorCanvas

/**
 * Reads the screen width during composition, so a configuration change recomposes the card with
 * new sizes.
 */
@Composable
fun RugbyPlayerCard(
    player: Player2,
    onPlayerClick: (Player2) -> Unit
) {
    val defaultObjectStyle =
        LocalObjectStyle.current
    // The outer card rounds all four corners with the card radius, while the image below rounds
    // only its bottom corners with the image radius.
    val shape = RoundedCornerShape(defaultObjectStyle.borderRadius.card())
    val colorsPlayerList = listPlayer
    // Each !! here and below throws NullPointerException during composition if that listPlayer
    // color is null.
    val cardColors = CardDefaults.cardColors(
        containerColor = colorsPlayerList.cardCBgColor!!
    )
    val configuration = LocalConfiguration.current
    val screenWidth = configuration.screenWidthDp
    // For example, a 400 dp wide screen gives 400 * 0.45 = 180 dp, and the 9:16 box below is then
    // 180 * 16 / 9 = 320 dp tall.
    val cardWidth = (screenWidth * 0.45).dp
    // Taps on the card and on the picture box both call onPlayerClick with this player, and the
    // inner clickable handles taps that land inside the box.
    customCard(
        modifier = Modifier
            .width(cardWidth)
            .clickable(onClick = PlayerClickAction(
                onPlayerClick,
                player
            )),
        colors = cardColors,
        content = {
            Column(
                verticalArrangement = Arrangement.Top
            ) {
                // Locale.ROOT keeps the uppercasing the same on every device locale, and the label
                // stays on one line that ends in an ellipsis when it overflows.
                Text(
                    text = player.position.toString().uppercase(Locale.ROOT),
                    modifier = Modifier.padding(
                        start = getSpacings().horizontal,
                        top = getSpacings().vertical,
                        bottom = getSpacings().vertical
                    ),
                    color = listPlayer.cardCPositionColor!!,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                    style = getTypography().label
                )
                // Children stack in the order written: the two-color canvas at the back, the image
                // over it, and the fade box with the name on top. The image is cropped to fill the
                // 9:16 area, and any trimming keeps its top centre.
                Box(
                    modifier = Modifier.width(cardWidth)
                        .aspectRatio(9f / 16f)
                        .clickable(onClick = PlayerClickAction(
                            onPlayerClick,
                            player
                        )),
                    content = {

                        val gradientStartColor = listPlayer.cardCBiColorOne!!
                        val gradientMiddleColor = listPlayer.cardCBiColorTwo!!
                        biColorCanvas(
                            firstColor = gradientStartColor,
                            section = gradientMiddleColor
                        )
                        loadGifImage(
                            player.image.url,
                            modifier = Modifier.fillMaxWidth().aspectRatio(9f / 16f).clip(
                                shape = RoundedCornerShape(
                                    topEnd = 0.dp,
                                    topStart = 0.dp,
                                    bottomEnd = getObjectStyle().borderRadius.image(),
                                    bottomStart = getObjectStyle().borderRadius.image()
                                )
                            ),
                            contentScale = ContentScale.Crop,
                            placeholder = getPlaceholderRugbyPlayerByTheme(),
                            alignment = Alignment.TopCenter
                        )
                        val fadeShadeColor = if (getCurrentTheme() == ThemeMode.DARK) {
                            // The dark theme uses the dark shade, and every other ThemeMode takes
                            // the light shade below.
                            getColors().shades().dark()
                        } else {
                            getColors().shades().light()
                        }
                            // Vertical fade from transparent to the theme's shade color
                            Box(
                                modifier = Modifier.fillMaxSize().background(
                                    Brush.verticalGradient(
                                        colorStops = arrayOf(
                                            0.3f to fadeShadeColor.copy(0.0f),
                                            0.6f to fadeShadeColor.copy(0.4f),
                                            0.9f to fadeShadeColor
                                        )
                                    )
                                )
                            ) {
                                // Anchored to the bottom left of the fade box, where the shade is
                                // fully opaque from 90% of the height down, about 288 dp on a 320
                                // dp box. Above that, alpha is 0 down to 30%, then rises to 0.4 at
                                // 60%.
                                Column(
                                    modifier = Modifier
                                        .padding(
                                            start = getSpacings().horizontal,
                                            end = getSpacings().horizontal,
                                            bottom = getSpacings().vertical
                                        )
                                        .align(Alignment.BottomStart),
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    // With softWrap off, text breaks only at explicit line breaks,
                                    // so a long name stays on one line and ends in an ellipsis.
                                    Text(
                                        text = "${player.name.uppercase(Locale.ROOT)}",
                                        color = listPlayer.cardCNameColor!!,
                                        overflow = TextOverflow.Ellipsis,
                                        softWrap = false,
                                        maxLines = 2,
                                        style = getTypography().title
                                    )

                            }
                        }
                    }
                )
            }
        },
        shape = shape,
        enabled = true)
}

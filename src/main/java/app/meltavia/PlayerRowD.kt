/*
 * Draws a clickable player card 230dp wide: a one-line position header, then a 9:16 picture area.
 * That area stacks a two-colour background, the player image, a darkening gradient, and the shirt
 * number and name at the bottom left. Card colours come from cardPlayer values unwrapped with !!,
 * so any unset colour throws while the card is composed. The card, the column and the picture box
 * all pass taps to onPlayerClick with the same player.
 */
package app.meltavia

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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.football.players.Player2 as Player
import app.navigation4.resolveImageUrl
import app.style.playerdetail.cardPlayer
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.ShowBiColorBackgroundPeltaVio
import com.weldaria.maker.common.R
import forms.backgroundColor
import java.util.Locale
import ui.allplayers.getPlayerPosition
import ui.match.resolveLabel
import ui.theme.ThemeMode
import ui.theme.colors
import ui.theme.currentTheme
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * Three nested clickable areas all call onPlayerClick(player), so wherever the tap lands the
 * callback gets the same argument.
 */
@Composable
fun PlayerRowD(
    player: Player,
    onPlayerClick: (Player) -> Unit
) {
    // The same corner radius is reused below, on the bottom corners only, so the picture's lower
    // edge follows the card outline.
    val shape = RoundedCornerShape(objectStyle.borderRadius.card)
    // The Material card is given the modifier, colours, shape and a flag by position.
    // cardDBgColor!! throws NullPointerException when the theme leaves it null.
    customCard(
        Modifier
            .width(230.dp)
            .clickable { onPlayerClick(player) },
        CardDefaults.cardColors(containerColor = cardPlayer.cardDBgColor!!),
        shape,
        true,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.clickable { onPlayerClick(player) }
        ) {
            // Locale.ROOT keeps the upper-casing the same on every device locale. Without it, a
            // Turkish locale would turn "i" into a dotted capital.
            val position = getPlayerPosition(player)
            // The header holds one line and ends in an ellipsis. It has start, top and bottom
            // padding but no end padding, so the text can reach the right edge before it is cut.
            Text(
                text = position.uppercase(Locale.ROOT),
                style = typography.cardHeader,
                color = cardPlayer.cardDPositionColor!!,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.fillMaxWidth()
                    .backgroundColor(cardPlayer.cardDNumberBgColor)
                    .padding(
                        start = spacings.horizontal,
                        top = spacings.vertical,
                        bottom = spacings.vertical,
                    )
            )
            // At 230dp wide, the 9:16 ratio gives a height of 230 × 16 / 9 ≈ 409dp. Only the
            // bottom corners are rounded, because the header sits flush above.
            Box(
                modifier = Modifier
                    .width(230.dp)
                    .aspectRatio(9f / 16f)
                    .clip(
                        RoundedCornerShape(
                            bottomStart = objectStyle.borderRadius.card,
                            bottomEnd = objectStyle.borderRadius.card
                        )
                    )
                    .clickable { onPlayerClick(player) }
            ) {
                // This is drawn first, so the image and overlay composed after it paint over it.
                ShowBiColorBackgroundPeltaVio()
                // Image source order is the player's own image, then playerName's image, then
                // imageMainUrl. A null playerName falls through to imageMainUrl.
                val urlImage = if (player.image.url.isNotEmpty()) {
                    resolveImageUrl(player.image, WallpaperSize.LARGE)
                } else if (player.playerName?.image?.url?.isNotEmpty() == true) {
                    // The check above already proved playerName and its url are non-null, so !!
                    // cannot throw here. Example: an empty player.image.url with
                    // playerName.image.url "x" resolves the playerName image at LARGE size.
                    resolveImageUrl(player.playerName!!.image, WallpaperSize.LARGE)
                } else {
                    // This fallback URL is used as stored, without going through resolveImageUrl.
                    player.imageMainUrl
                }
                // Only LIGHT picks the light placeholder; every other theme value gets the dark
                // one.
                val drawable = if (currentTheme == ThemeMode.LIGHT) {
                    R.drawable.placeholder_player_ligth
                } else {
                    R.drawable.placeholder_player_dark
                }
                // Crop with TopCenter fills the 9:16 frame and trims from the bottom and sides, so
                // the top of the picture stays visible. The clip uses the image radius rather than
                // the card radius.
                loadGifImage(
                    url = urlImage,
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(9f/16f)
                        .clip(
                            RoundedCornerShape(
                                bottomStart = objectStyle.borderRadius.image,
                                bottomEnd = objectStyle.borderRadius.image
                            )
                        ),
                    contentScale = ContentScale.Crop,
                    placeholder = drawable,
                    alignment = Alignment.TopCenter
                )
                // This test checks DARK, while the placeholder test checks LIGHT. Any theme other
                // than DARK gets the light overlay.
                val backgroundGradient = if (currentTheme == ThemeMode.DARK) {
                    colors.overlay.dark
                } else {
                    colors.overlay.light
                }
                // The overlay is fully transparent down to 30% of the height (about 123dp) and
                // reaches 40% alpha at 60% (about 245dp). From 90% (about 368dp) to the bottom it
                // is the solid overlay colour, which gives the text below a readable backing.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            brush = Brush.verticalGradient(
                                colorStops = arrayOf(
                                    0.3f to backgroundGradient.copy(alpha = 0f),
                                    0.6f to backgroundGradient.copy(alpha = 0.4f),
                                    0.9f to backgroundGradient
                                )
                            )
                        )
                ) {
                    // Aligned to the bottom-left of the overlay, so the number and name sit on its
                    // most opaque part.
                    Column(
                        verticalArrangement = Arrangement.Top,
                        modifier = Modifier
                            .padding(
                                start = spacings.horizontal,
                                end = spacings.horizontal,
                                bottom = spacings.vertical
                            )
                            .align(Alignment.BottomStart)
                    ) {
                        // Both -1 and 0 mean "no number" and hide this line. A shirt number of 10
                        // shows as "10".
                        if (player.shirtNumber != -1 && player.shirtNumber != 0) {
                            Text(
                                text = player.shirtNumber.toString(),
                                style = typography.cardNumber,
                                color = cardPlayer.cardDNumberColor!!
                            )
                        }
                        // The name is upper-cased with the root locale and may wrap to two lines
                        // before the ellipsis.
                        Text(
                            text = player.resolveLabel().uppercase(Locale.ROOT),
                            style = typography.cardTitle,
                            color = cardPlayer.cardDNameColor!!,
                            maxLines = 2,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }
        }
    }
}

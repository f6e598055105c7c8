/*
 * Renders one player as a tappable card sized from the screen width: a position label above a 9:16
 * picture area, with the shirt number and name drawn over the bottom of the picture. Layers inside
 * the picture Box stack in declaration order: the two-colour background first, the remote image
 * over it, then the gradient and text on top. Colours come from the listPlayer style and the theme
 * objects, and taps hand the Player2 to the given callback.
 */
package app.ui.playercard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.aspectRatio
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.style.playerdetail.listPlayer
import app.ui.components.customCard
import app.ui.utils.ShowBiColorBackgroundPeltaVio
import ui.match.resolveLabel
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import ui.allplayers.getPlayerPosition
import ui.theme.ThemeMode
import ui.theme.colors
import ui.theme.currentTheme
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography

/**
 * Each listPlayer colour read with !! must be non-null when this composes, or composition throws
 * NullPointerException instead of falling back to a default.
 */
@Composable
fun PlayerCard(
    player: Player2,
    onPlayerClick: ((Player2) -> Unit)
) {
    // This radius rounds all corners of the card here and only the bottom corners of the image
    // below, so the picture has square top edges under the position label.
    val shape = RoundedCornerShape(objectStyle.borderRadius.radius())
    val playerListStyle = listPlayer
    val cardColors = CardDefaults.cardColors(containerColor = playerListStyle.cardCBgColor!!)

    // The width is read from the current configuration, so a rotation or window resize recomposes
    // the card with a new width.
    val screenW = LocalConfiguration.current.screenWidthDp

    // The card takes 45% of the screen width
    val cardWidth = (screenW * 0.45).dp

    Column(verticalArrangement = Arrangement.Top) {
        customCard(
            Modifier.Companion
                .width(cardWidth)
                .clickable { onPlayerClick(player) },
            cardColors,
            shape,
            true
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
            ) {
                // The position is upper-cased and kept to one line with an ellipsis, while the
                // name further down may take two lines.
                val positionStr = getPlayerPosition(player).uppercase()
                Text(
                    modifier = Modifier
                        .padding(
                            start = spacings.size50,
                            top = spacings.size20,
                            bottom = spacings.size20
                        ),
                    text = positionStr,
                    color = listPlayer.cardCPositionColor!!,
                    maxLines = 1,
                    style = typography.positionStyle,
                    overflow = TextOverflow.Ellipsis
                )

                // The card width and the 9:16 ratio fix the height: on a 400dp wide screen the
                // card is 180dp wide and this area is 320dp tall. This clickable calls the same
                // callback with the same player as the card's, so the result is the same whichever
                // one receives the tap.
                Box(
                    modifier = Modifier.Companion
                        .width(cardWidth)
                        .aspectRatio(9f / 16f)
                        .clickable { onPlayerClick(player) },
                ) {

                    ShowBiColorBackgroundPeltaVio()

                    // Image source precedence is the player's own image, then the image under
                    // playerName, then imageMainUrl. If player.image.url is empty, a null
                    // playerName falls through to imageMainUrl.
                    val mainUrl = if (player.image.url.isNotEmpty()) {
                        // Only the first two sources go through resolveImageUrl with
                        // WallpaperSize.LARGE, and imageMainUrl is handed to the loader as it is.
                        player.image.resolveImageUrl(
                            WallpaperSize.LARGE
                        )
                    } else if (player.playerName?.image?.url?.isNotEmpty() == true) {
                        // The !! cannot throw here because the condition above has just checked
                        // that playerName and its image url are non-null.
                        player.playerName!!.image.resolveImageUrl(
                            WallpaperSize.LARGE
                        )
                    } else {
                        player.imageMainUrl
                    }

                    // Only ThemeMode.LIGHT picks the light drawable, and any other mode gets the
                    // dark one. Placeholder and error resolve to the same drawable, so a failed
                    // load looks the same as one still loading.
                    val placeholder = if (currentTheme == ThemeMode.LIGHT)
                        painterResource(R.drawable.placeholder_player_ligth)
                    else painterResource(R.drawable.placeholder_player_dark)
                    val placeholderError = if (currentTheme == ThemeMode.LIGHT)
                        painterResource(R.drawable.placeholder_player_ligth)
                    else painterResource(R.drawable.placeholder_player_dark)

                    // Crop with TopCenter fills the whole 9:16 frame, and when the source is
                    // taller it trims the bottom so the top of the picture stays visible.
                    AsyncImage(
                        model = mainUrl,
                        contentDescription = player.resolveLabel(),
                        placeholder = placeholder,
                        error = placeholderError,
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .aspectRatio(9f / 16f)
                            .clip(
                                RoundedCornerShape(
                                    bottomEnd = objectStyle.borderRadius.radius(),
                                    bottomStart = objectStyle.borderRadius.radius()
                                )
                            ),
                        alignment = Alignment.Companion.TopCenter,
                        contentScale = ContentScale.Companion.Crop,
                    )

                    // The gradient colour follows the theme. The dark theme uses the surface colour
                    // and every other theme the body colour.
                    val scaleEndColor = if (currentTheme == ThemeMode.DARK) {
                        colors.onBackground.surface
                    } else {
                        colors.onBackground.body
                    }
                    // On a 320dp tall area the gradient is clear down to 96dp, reaches 40% alpha
                    // at 192dp and is fully opaque from 288dp, which darkens the area behind the
                    // bottom-aligned text.
                    Box(
                        modifier = Modifier.Companion
                            .fillMaxSize()
                            .background(
                                Brush.verticalGradient(
                                    colorStops = arrayOf(
                                        0.3f to scaleEndColor.copy(alpha = 0.0f),
                                        0.6f to scaleEndColor.copy(alpha = 0.4f),
                                        0.9f to scaleEndColor
                                    )
                                )
                            ),
                    ) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomStart)
                                .padding(
                                    start = spacings.size50,
                                    end = spacings.size50,
                                    top = 0.dp,
                                    bottom = spacings.size20
                                ),
                            verticalArrangement = Arrangement.Top
                        ) {

                            val shirtNumber = player.shirtNumber
                            // Both -1 and 0 mean no number is shown, so only other values, such as
                            // 7, appear above the name.
                            if (shirtNumber != -1 && shirtNumber != 0) {
                                Text(
                                    text = shirtNumber.toString(),
                                    color = playerListStyle.cardCNumberColor!!,
                                    style = typography.numberStyle,
                                )
                            }

                            // The label used for the image description is shown here upper-cased,
                            // limited to two lines with an ellipsis.
                            Text(
                                text = player.resolveLabel().uppercase(),
                                color = playerListStyle.cardCNameColor!!,
                                maxLines = 2,
                                style = typography.nameStyle,
                                overflow = TextOverflow.Companion.Ellipsis
                            )

                        }

                    }

                }
            }


        }

    }
}

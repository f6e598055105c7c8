/*
 * Draws a fixed-width, clickable card for one player. A 3:4 cropped photo sits on top, with the
 * position text below it and then a row holding the shirt number and the player's label. Tapping
 * anywhere on the card passes the player to onPlayerClick. The card takes its three text colors
 * from listPlayer and force-unwraps them, so those colors must be set before this card is
 * composed.
 */
package app.ui.playercard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.football.players.Player2
import coil.compose.AsyncImage
import app.navigation4.resolveImageUrl
import app.style.playerdetail.listPlayer
import ui.allplayers.getPlayerPosition
import ui.match.resolveLabel
import ui.theme.spacings
import ui.theme.typography
import app.ui.utils.PlaceholderUtils

@Composable
internal fun PlayerB(
    player: Player2,
    onPlayerClick: (Player2) -> Unit
) {
    // Padding comes before width, so the content is 156dp wide and the horizontal padding is added
    // outside it. Because clickable comes after both, the padded margin is not part of the tap
    // area.
    Column(
        modifier = Modifier
            .padding(horizontal = spacings.medium)
            .width(156.dp)
            .clickable { onPlayerClick(player) },
        verticalArrangement = Arrangement.Top,

        ) {
        // Image fallback order: the player's own image, then the playerName image, then
        // imageMainUrl. The playerName branch runs only when player.image.url is empty; a null
        // playerName falls through to imageMainUrl.
        val imageUrl = if (player.image.url.isNotEmpty()) {
            // Both image branches ask for the LARGE size, so the picture is the same size
            // whichever source wins.
            player.image.resolveImageUrl(size = WallpaperSize.LARGE)
        } else {
            if (player.playerName?.image?.url?.isNotEmpty() == true) {
                // The non-null assertion relies on the null-safe check on the line above, which is
                // true only when playerName and its image URL exist.
                player.playerName!!.image.resolveImageUrl(size = WallpaperSize.LARGE)
            } else {
                player.imageMainUrl
            }
        }

        // The label is resolved once and used twice: as the image's contentDescription and as the
        // text in the number row.
        val playerLabel = player.resolveLabel()

        // The same themed placeholder is used for loading and for error, so a URL that fails or is
        // empty looks the same as an image still loading.
        AsyncImage(
            model = imageUrl,
            contentDescription = playerLabel,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(3f / 4f),
            placeholder = painterResource(PlaceholderUtils.placeholderPlayerByTheme),
            error = painterResource(PlaceholderUtils.placeholderPlayerByTheme),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    horizontal = spacings.medium,
                    vertical = spacings.medium
                ),
            verticalArrangement = Arrangement.Top
        ) {
            // The position is limited to one line and ellipsized, so a long value cannot push the
            // number row down.
            val position = getPlayerPosition(player)
            Text(
                text = position,
                modifier = Modifier.padding(bottom = spacings.small),
                color = listPlayer.cardBNameColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.nameStyle
            )
        }

        // Shirt number and label row
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start
        ) {
            val shirtNumber = player.shirtNumber

            // Both -1 and 0 count as no number. For example, 10 shows "10", while 0 or -1 skips
            // the Text, so the label starts at the row's left edge.
            if (shirtNumber != -1 && shirtNumber != 0) {
                Text(
                    text = shirtNumber.toString(),
                    modifier = Modifier.padding(
                        bottom = spacings.small,
                        end = spacings.medium
                    ),
                    color = listPlayer.cardBNumberColor!!,
                    style = typography.numberStyle
                )
            }
            // The label is centered vertically against the number and may wrap to two lines.
            Text(
                text = playerLabel,
                modifier = Modifier.align(Alignment.CenterVertically),
                color = listPlayer.cardBPositionColor!!,
                maxLines = 2,
                style = typography.roleStyle
            )
        }
    }
}

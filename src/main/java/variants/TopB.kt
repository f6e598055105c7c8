/*
 * Draws a player header. A 204dp box holds a 112dp coloured strip with the shirt number and a
 * circular portrait centred over it. Below it come the position, the display name and, when a
 * nickname is in use, the full name. Names and the preferred image come from DetailPlayer. The
 * shirt number, position and fallback image come from the first squad entry. Colours come from
 * getDetailPlayer() and text styles from getTypography().
 */
package variants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.style.playerdetail.getDetailPlayer
import app.ui.utils.PlaceholderUtils
import coil.compose.AsyncImage
import player.DetailPlayer
import ui.allplayers.getPlayerPosition
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun TopB(detailPlayer: DetailPlayer) {
    // A null or empty squads list falls back to Player2.placeholder(), so the later reads of
    // shirtNumber, image and position always have a player to use.
    val player = detailPlayer.squads?.takeIf { it.isNotEmpty() }?.first() ?: Player2.placeholder()

    Column(
        verticalArrangement = Arrangement.Top,
    ) {

        // The 172dp circle is centred in this 204dp height, so it spans 16dp to 188dp and overlaps
        // the 112dp strip by 96dp.
        Box(
            modifier = Modifier.fillMaxWidth().height(204.dp),
        ) {

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(112.dp)
                    .background(getColors().background.primary),
            ) {
                // Shirt number is hidden when unset (-1) or zero
                val numberText = player.shirtNumber
                    .takeIf { it != -1 && it != 0 }
                    ?.toString()
                    ?: ""

                // For example, shirt number 7 shows "7", while -1 or 0 gives an empty string, and
                // the padded Text is still laid out. The !! means headerBNumberColor must be set,
                // or composition throws.
                Text(
                    text = numberText,
                    modifier = Modifier.padding(getSpacings().medium),
                    color = getDetailPlayer().headerBNumberColor!!,
                    style = getTypography().numberStyle,
                )

            }

            // RoundedCornerShape(100) on a square size makes a full circle, and clipping before
            // background keeps the fill inside the circle.
            Box(
                modifier = Modifier
                    .size(172.dp)
                    .align(Alignment.Center)
                    .clip(RoundedCornerShape(100))
                    .background(getColors().background.secondary),
            ) {
                // The detail record's own image is used when its URL is non-empty. Otherwise the
                // squad entry's image is used, and both paths request WallpaperSize.LARGE.
                val imageUrl = if (detailPlayer.image.url.isNotEmpty()) {
                    resolveImageUrl(detailPlayer.image, WallpaperSize.LARGE)
                } else {
                    resolveImageUrl(player.image, WallpaperSize.LARGE)
                }

                // The same theme-dependent placeholder painter shows while loading and on failure.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = detailPlayer.name,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
                    error = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
                )
            }
        }

        // The position is limited to one line with the default overflow, so long text is clipped
        // rather than ellipsized.
        Text(
            text = getPlayerPosition(player),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().medium),
            color = getDetailPlayer().headerBPositionColor!!,
            style = getTypography().positionStyle,
            maxLines = 1,
        )

        // A null or empty nickname falls back to the full name.
        val displayName = detailPlayer.nickname?.takeIf { it.isNotEmpty() } ?: detailPlayer.name

        Text(
            text = displayName,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = getSpacings().medium),
            color = getDetailPlayer().headerBNameColor!!,
            style = getTypography().nameStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // This repeats the displayName test, so the full name appears here only when the nickname
        // replaced it above and is never shown twice. It uses a fixed 250dp width and up to two
        // ellipsized lines.
        if( detailPlayer.nickname != null && detailPlayer.nickname.isNotEmpty()) {
            Text(
                text = detailPlayer.name,
                modifier = Modifier
                    .width(250.dp)
                    .padding(start = getSpacings().medium, top = getSpacings().small, end = getSpacings().medium),
                color = getDetailPlayer().headerBNameColor!!,
                style = getTypography().positionStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }

    }
}

/*
 * Draws one fixed-width, tappable player card: a cropped portrait loaded from the player's image
 * URL, with a theme-based placeholder, above the player's name and position. Tapping the card
 * hands the same player object back through the callback, and the text colours come from the
 * shared listPlayer style.
 */
package app.player.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.rugby.position.Player2
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.style.playerdetail.listPlayer
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun RugbyPlayerB(
    player: Player2,
    onPlayerClick: (Player2) -> Unit
) {
    // The 156dp width and the click handler come after the outer padding, so the padded margin is
    // outside the card and does not react to taps.
    Column(
        modifier = Modifier
            .padding(horizontal = getSpacings().medium)
            .width(156.dp)
            .clickable { onPlayerClick(player) },
        verticalArrangement = Arrangement.Top,
    ) {
        // At the full 156dp width, an aspect ratio of 0.75 gives a 208dp-tall image; cropping from
        // TopCenter keeps the top edge of the picture.
        ImageLoaderUtils.loadGifImage(
            url = player.image.url,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.75f),
            contentScale = ContentScale.Crop,
            alignment = Alignment.TopCenter,
            placeholder = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(
                    horizontal = getSpacings().medium,
                    vertical = getSpacings().medium
                )
        ) {
            // Both listPlayer colours must be set before composing, because the !! operator throws
            // a NullPointerException on null.
            Text(
                text = player.name.toString(),
                color = listPlayer.cardBNameColor!!,
                style = getTypography().titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.padding(bottom = getSpacings().small),
            )
            // A null position becomes an empty string; text past two lines is cut off with no
            // ellipsis.
            Text(
                text = player.position?.toString().orEmpty(),
                color = listPlayer.cardBPositionColor!!,
                style = getTypography().bodySmall,
                maxLines = 2,
            )
        }
    }
}

/*
 * Shows only the player picture in a full-width 219dp box, centred and sized to the box height. No
 * width is set on the image itself.
 */
package variants

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.football.model.WallpaperSize
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.ui.utils.PlaceholderUtils
import player.DetailPlayer

@Composable
fun TopC(detailPlayer: DetailPlayer) {

    // A null or empty squads list yields the placeholder player, whose image is the fallback.
    val player = detailPlayer.squads?.takeIf { it.isNotEmpty() }?.first() ?: Player2.placeholder()

    Box(
        modifier = Modifier.fillMaxWidth().height(219.dp),
    ) {
        // A non-empty detail image URL takes precedence, and either choice is resolved at LARGE
        // size.
        val imageUrl = if (detailPlayer.image.url.isNotEmpty()) {
            resolveImageUrl(detailPlayer.image, WallpaperSize.LARGE)
        } else {
            resolveImageUrl(player.image, WallpaperSize.LARGE)
        }

        // The theme placeholder covers both the loading and error states.
        AsyncImage(
            model = imageUrl,
            contentDescription = detailPlayer.name,
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxHeight(),
            placeholder = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
            error = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
        )
    }
}

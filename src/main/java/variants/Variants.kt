/*
 * Builds a player-detail header in Compose: TopA picks one squad entry and lays out a text column
 * with the name, position and shirt number beside a portrait drawn by RightImage. The chosen squad
 * entry is passed to RightImage so its image can stand in when the player's own image URL is
 * empty.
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
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.style.playerdetail.detailPlayer
import app.ui.utils.PlaceholderUtils
import coil.compose.AsyncImage
import player.DetailPlayer
import ui.allplayers.getPlayerPosition
import ui.theme.AppTheme
import ui.theme.spacings
import ui.theme.typography

@Composable
fun RightImage(detailPlayer: DetailPlayer, firstDetailPlayer: Player2) {
    // An empty URL on the player's own image falls back to the squad entry's image, which may
    // itself come from the placeholder entry.
    val imageUrl = if(detailPlayer.image.url.isNotEmpty()) detailPlayer.image.resolveImageUrl(WallpaperSize.LARGE)
                    else firstDetailPlayer.image.resolveImageUrl(WallpaperSize.LARGE)
    // The same themed placeholder is shown while loading and on load failure.
    AsyncImage(
        model = imageUrl,
        modifier = Modifier.fillMaxSize(),
        contentDescription = detailPlayer.name,
        placeholder = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
        error = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
        )
    // The gradient offsets are in pixels, not dp, and run upward: at y 600 and below the fill is
    // the solid theme background, and at y 450 and above it is transparent. Where the fade lands
    // on the 218dp image therefore depends on screen density.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(
            brush = Brush.verticalGradient(
                colors = listOf(
                    AppTheme.colors.tertiary.background,
                    Color.Transparent,
                ),
                startY = 600f,
                endY = 450f,
            )
        )
    )
}
@Composable
fun TopA(detailPlayer: DetailPlayer){
    // The takeIf guard lets a null or empty squads list fall through to the placeholder instead of
    // making first() throw.
    val p = detailPlayer.squads?.takeIf { it.isNotEmpty() }
        ?.first() ?: Player2.Factory.placeholder()

    // Each colour read below uses !!, so a null colour in this style throws during composition.
    val c = app.style.playerdetail.detailPlayer
    Box(modifier = Modifier.fillMaxWidth().height(285.dp)){
        Column(modifier = Modifier.padding(start = spacings.medium), verticalArrangement = Arrangement.Top) {
            // This uses the same non-null, non-empty test as the first Text, so the full name is
            // added as a second line only when the nickname took the first line.
            val hasNickName = detailPlayer.nickname.isNullOrEmpty().not()
            Text(
                text = detailPlayer.nickname?.takeIf { it.isNotEmpty() } ?: detailPlayer.name,
                color = c.headerANameColor!!,
                style = typography.titleSmall,
                modifier = Modifier.width(250.dp).padding(top = spacings.large, end = spacings.medium),
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )

            if(hasNickName){
                Text(
                    text = detailPlayer.name,
                    color = c.headerANameColor!!,
                    style = typography.bodySmall,
                    modifier = Modifier.width(250.dp).padding(top = spacings.small, end = spacings.medium),
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 2,
                )
            }
            Text(
                text = getPlayerPosition(p),
                color = c.headerAPositionColor!!,
                style = typography.bodySmall,
                modifier = Modifier.padding(top = spacings.medium).fillMaxWidth(),
            )
            // A shirt number of 0 or -1 shows as empty text, for example 0 gives "" and 7 gives
            // "7".
            Text(
                text = p.shirtNumber.takeIf {  it == -1 || it == 0}?.let { "" }?: p.shirtNumber.toString(),
                color = c.headerANumberColor!!,
                style = typography.labelSmall,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The portrait is a fixed 218dp square pinned to the bottom end of the 285dp header.
        Box(modifier = Modifier.align(Alignment.BottomEnd).width(218.dp).height(218.dp)){
            RightImage(detailPlayer, p)
        }
    }
}

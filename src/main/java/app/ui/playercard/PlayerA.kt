/*
 * Draws a fixed-size, clickable player card: an image area on top and a position-and-name area
 * below, stacked in a column inside a rounded card. A click passes the whole player to the
 * callback. The top view picks an image URL from up to three sources and overlays the shirt
 * number. The bottom view shows the position and the name. Several listPlayer colors are
 * force-unwrapped, so they must be non-null when the card is composed.
 */
package app.ui.playercard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.style.playerdetail.listPlayer
import ui.allplayers.getPlayerPosition
import app.ui.components.customCard
import ui.match.resolveLabel
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.PlaceholderUtils.placeholderPlayerByTheme
import forms.backgroundColor

@Composable
fun playerCard(
    player: Player2,
    onPlayerClick: (Player2) -> Unit,
) {
    val shape = RoundedCornerShape(objectStyle.cornerRadius.radius())
    // Padding comes before the size and clickable, so the 156x250 dp area takes touches and the
    // horizontal padding outside it does not.
    val modifier =
        Modifier
            .padding(horizontal = spacings.small)
            .width(156.dp)
            .height(250.dp)
            .clickable { onPlayerClick(player) }
    customCard(
        modifier = modifier,
        colors = CardDefaults.cardColors(containerColor = listPlayer.cardABgColor!!),
        shape = shape,
        enabled = true,
    ) {
        Column {
            // The top view has a fixed height of 156 dp, so the bottom view placed after it gets
            // the rest of the card's 250 dp height.
            showTopView(player)
            showBottomView(player)
        }
    }
}

@Composable
fun showBottomView(player: Player2) {
    // fillMaxHeight lets this box take the height left under the 156 dp image box, about 94 dp of
    // the 250 dp card, so the card background is drawn to the bottom.
    Box(
        backgroundColor(
            listPlayer.cardABgColor,
            Modifier
                .fillMaxHeight(),
        ),
    ) {
        Column(
            Modifier
                .fillMaxWidth()
                .padding(horizontal = spacings.large, vertical = spacings.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = getPlayerPosition(player),
                color = listPlayer.cardAPositionColor!!,
                style = typography.positionStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The name may wrap to three lines before it is cut with an ellipsis, while the
            // position above it is kept to one line.
            Text(
                text = player.resolveLabel(),
                color = listPlayer.cardANameColor!!,
                style = typography.nameStyle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
    }
}

@Composable
fun showTopView(player: Player2) {
    Box(
        modifier =
            backgroundColor(
                listPlayer.cardAImageBgColor,
                Modifier
                    .fillMaxWidth()
                    .height(156.dp),
            ),
    ) {
        val imageUrl =
            when {
                player.image.url.isNotEmpty() -> player.image.resolveImageUrl(WallpaperSize.SMALL)
                // Tried only when the player's own image URL is empty; a null playerName is
                // skipped. Falls back to imageMainUrl when both image URLs are empty.
                player.playerName != null && player.playerName.image.url.isNotEmpty() -> player.playerName.image.resolveImageUrl(WallpaperSize.SMALL)
                else -> player.imageMainUrl
            }

        // The image fills the box height below the medium top padding and is 0.75 of that height
        // wide. For example, a 140 dp height gives a 105 dp width, centred at the top and cropped
        // to fit.
        loadGifImage(
            url = imageUrl,
            modifier =
                Modifier
                    .padding(top = spacings.medium)
                    .fillMaxHeight()
                    .aspectRatio(0.75f)
                    .align(Alignment.TopCenter),
            contentScale = ContentScale.Crop,
            placeholder = placeholderPlayerByTheme,
        )
        // Shirt numbers -1 and 0 are treated as absent, so no number is drawn. Any other value,
        // such as 10, is drawn as text at the Box's default top-start corner, over the image.
        player.shirtNumber.takeIf { it != -1 && it != 0 }?.let {
            Text(
                modifier = Modifier.padding(start = spacings.medium),
                text = it.toString(),
                color = listPlayer.cardANumberColor!!,
                style = typography.numberStyle,
            )
        }
    }
}

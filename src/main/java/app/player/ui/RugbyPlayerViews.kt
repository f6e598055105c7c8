/*
 * Draws one tappable player card. playerCard sizes and shapes the card and stacks showTopView
 * above showBottomView in a column. The top part shows the player's image on the image background
 * color, and the bottom part shows the number and the name. Colors come from the shared listPlayer
 * style, and spacing, corners and text styles are read from theme lookups during composition.
 */
package app.player.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import app.rugby.position.Player2
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import forms.backgroundColor
import ui.theme.AppTheme
import app.style.playerdetail.listPlayer
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

object RugbyPlayerViews {
    @Composable
    fun playerCard(
        player: Player2,
        onPlayerClick: (Player2) -> Unit,
    ) {
        val objectStyle = getObjectStyle()

        val cardShape = RoundedCornerShape(objectStyle.corners.large())
        // The card is a fixed 156 by 250 dp. Because clickable comes after the padding and size
        // modifiers, the touch area is the sized card and excludes the horizontal padding.
        val cardMod = Modifier
            .padding(horizontal = getSpacings().size20)
            .width(156.dp)
            .height(250.dp)
            .clickable { onPlayerClick(player) }

        CustomCard(
            modifier = cardMod,
            colors = CardDefaults.cardColors(
                containerColor = listPlayer.cardABgColor!!
            ),
            shape = cardShape,
            content = {
                Column(Modifier, Arrangement.Top, Alignment.Start) {
                    showTopView(player = player)
                    // The order matters. The column measures the top box at its fixed 156 dp
                    // first, and the bottom box's fillMaxHeight then takes only the height that is
                    // left.
                    showBottomView(player = player)
                }
            },
            enabled = true
        )
    }

    @Composable
    fun showBottomView(player: Player2) {
        Box(
            modifier = backgroundColor(
                color = listPlayer.cardABgColor,
                modifier = Modifier.fillMaxHeight()
            ),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = getSpacings().size40, vertical = getSpacings().size20),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The number is kept to one line and the name to at most three. Both end in an
                    // ellipsis when they do not fit the card width less the horizontal padding on
                    // each side.
                    Text(
                        text = player.number.toString(),
                        color = listPlayer.cardANumberColor!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = getTypography().numberStyle
                    )
                    Text(
                        text = player.name,
                        color = listPlayer.cardANameColor!!,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = getTypography().nameStyle
                    )
                }
            }
        )
    }

    @Composable
    fun showTopView(player: Player2) {
        // The box is full width and 156 dp tall. The image is pushed down by the top padding,
        // fills the remaining height, and is three quarters as wide as it is tall, cropped and
        // centered at the top. For example, 120 dp of remaining height gives a 90 dp wide image.
        Box(
            modifier = backgroundColor(
                color = listPlayer.cardAImageBgColor,
                modifier = Modifier.fillMaxWidth().height(156.dp)
            ),
            content = {
                ImageLoaderUtils.loadGifImage(
                    url = player.image.url,
                    modifier = Modifier
                        .padding(top = AppTheme.LocalSpacings.current.size30)
                        .fillMaxHeight()
                        .aspectRatio(0.75f)
                        .align(Alignment.TopCenter),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderRugbyPlayerByTheme(),
                )
            }
        )
    }
}

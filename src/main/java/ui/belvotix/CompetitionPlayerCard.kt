/*
 * Draws a fixed-size, clickable player card with a top panel for the player image and team shield
 * and a bottom panel for position and name. CompetitionPlayerCardA sizes the card, wraps it in
 * customCard and stacks ShowTopView above ShowBottomView. Colors come from the listPlayer style
 * object, while spacing, corners and text styles come from theme getters. A tap passes the player
 * and the view model's current query to the caller's callback.
 */
package ui.belvotix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.style.playerdetail.PlayerColor
import app.style.playerdetail.listPlayer
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.PlaceholderUtils.getPlaceholderPlayerByTheme
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import forms.backgroundColor
import ui.match.resolveAlternateName
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun CompetitionPlayerCardA(
    player: Player2,
    onClick: (Player2, query: String) -> Unit,
    viewModel: BelvoTixViewModel
) {

    // Padding comes before width, so the 156dp width applies inside the horizontal padding and the
    // padded margin is not clickable. The query is read inside the lambda, so it is taken at tap
    // time rather than at composition.
    val modifier =  Modifier
        .padding(
            vertical = 0.dp,
            horizontal = getSpacings().small
        )
        .width(156.dp)
        .height(242.dp)
        .clickable (
            onClick = {
                onClick(player, viewModel.getQuery())
            }
        )

    // The theme's medium corner radius sets the card outline.
    val shape = RoundedCornerShape(getObjectStyle().corners.medium())

    // The !! makes composition throw if the style leaves the card background color null.
    customCard(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = PlayerColor.listPlayer.cardABgColor!!
        ),
        shape = shape,
        enabled = true){

        // The top image panel must come first so the text panel sits below it.
        Column(verticalArrangement = Arrangement.Top) {
            ShowTopView(player)
            ShowBottomView(player)
        }
    }
}

@Composable
fun ShowBottomView(player: Player2){
    // The background is set before the padding, so the color fills the whole 100dp strip,
    // including the 16dp and 8dp insets.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp).backgroundColor(listPlayer.cardABgColor)
            .padding(
                start = 16.dp,
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp),
        verticalArrangement = Arrangement.Top
    ){
        // The position stays on one line and is cut with an ellipsis when too long.
        Text(
           text = player.position.name,
           modifier = Modifier.fillMaxWidth(),
           color = listPlayer.cardAPositionColor!!,
           textAlign = TextAlign.Center,
           overflow = TextOverflow.Ellipsis,
           maxLines = 1,
           style = getTypography().titleMedium
        )
        // The alternate name may take two lines before it is cut with an ellipsis.
        val shortName = player.resolveAlternateName()
        Text(
            text = shortName,
            modifier = Modifier.fillMaxWidth(),
            color = listPlayer.cardANameColor!!,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = getTypography().bodySmall
        )



    }
}

@Composable
fun ShowTopView(player:Player2){
    // Later children of the Box draw on top of earlier ones, so the shield overlays the player
    // image.
    Box (modifier = Modifier
        .fillMaxWidth()
        .height(156.dp)
        .backgroundColor(PlayerColor.listPlayer.cardAImageBgColor)) {
        // The large image variant is fitted without cropping and anchored to the bottom, with a
        // small top inset.
        loadGifImage(
            url = resolveImageUrl(player.image, WallpaperSize.LARGE),
            modifier = Modifier
                .fillMaxSize()
                .padding(top = getSpacings().extraSmall)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderPlayerByTheme()
        )
        val spacers = getSpacings().medium
        // With no alignment set, the 32dp shield sits in the Box's top-start corner, inset by the
        // medium spacing on both sides.
        loadGifImage(
            url = player.teamShieldUrl,
            modifier = Modifier
                .padding(start = spacers, top = spacers)
                .width(32.dp)
                .height(32.dp),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme()
        )


    }

}

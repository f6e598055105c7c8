/*
 * Renders a fixed-size clickable player card. CompetitionPlayerCardB stacks the photo area from
 * ShowTopViewB above the position, shield and name area from ShowBottomViewB. A click hands the
 * caller the player together with the view model's current query string. Colours come from
 * listPlayer, and spacing and text styles come from the theme helpers.
 */
package ui.belvotix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.players.Player2
import app.style.playerdetail.listPlayer
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.match.resolveAlternateName
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * The card is 156 dp wide and 283 dp tall, with 20-size horizontal padding from the theme
 * spacings; its two sections ask for 206 dp and 100 dp.
 */
@Composable
fun CompetitionPlayerCardB(
    player: Player2,
    onClick: (Player2, String) -> Unit,
    viewModel: BelvoTixViewModel
) {
    Column(
        modifier = Modifier
            .padding(horizontal = getSpacings().size20)
            .width(156.dp)
            .height(283.dp)
            .clickable {
                // getQuery is called inside the click lambda, so the value sent is the one held
                // when the card is tapped, not when it was composed.
                onClick(player, viewModel.getQuery())
            },
        horizontalAlignment = Alignment.Start
    ) {
        ShowTopViewB(player)

        ShowBottomViewB(player)
    }
}

@Composable
fun ShowBottomViewB(player: Player2) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(100.dp)
            .padding(start = 12.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = player.position.name,
            modifier = Modifier.fillMaxWidth(),
            color = listPlayer.cardBPositionColor!!,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getTypography().positionStyle
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.Top
        ) {
            // The shield is a fixed 40 dp square; spacedBy puts 8 dp before the name, which takes
            // the rest of the row and shows up to two lines before an ellipsis.
            ImageLoaderUtils.loadGifImage(
                player.teamShieldUrl,
                modifier = Modifier.width(40.dp).height(40.dp),
                contentScale = ContentScale.Fit,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme()
            )
            Text(
                text = player.resolveAlternateName(),
                modifier = Modifier.fillMaxWidth(),
                color = listPlayer.cardBNameColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = getTypography().nameStyle
            )
        }
    }

}

@Composable
fun ShowTopViewB(player: Player2) {

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(206.dp)
    ) {
        // The size30 top padding is applied after fillMaxSize, so the photo sits in the box below
        // that inset, and Fit keeps its aspect ratio inside that space.
        ImageLoaderUtils.loadGifImage(
            url = player.image.url,
            modifier = Modifier
                .fillMaxSize()
                .padding(top = getSpacings().size30)
                .align(Alignment.BottomCenter),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()
        )
    }
}

/*
 * Draws one tappable player card with Compose: a card of fixed height, the player's photo anchored
 * bottom-right, the shirt number bottom-left, and a column with name, position and three stats.
 * PlayerRowA builds the card and places PlayerImage, ShowTopPlayerInfo and ShowBottomPlayerInfo
 * inside a Box. The card background and number colors come from the PlayerCardLocal composition
 * local, and the text colors come from getCardPlayer(). Every one of these colors is
 * force-unwrapped, so each must be set before the card composes. Stat values are read from
 * player.stats through the statValue extension at the end.
 */
package app.meltavia

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.football.model.WallpaperSize
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.style.playerdetail.PlayerCardLocal
import app.style.playerdetail.getCardPlayer
import app.ui.components.CustomCard
import app.ui.utils.PlaceholderUtils
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import ui.allplayers.getPlayerPosition
import ui.match.resolveLabel
import ui.theme.Theme
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun PlayerRowA(player: Player2, fullWidth: Boolean, onPlayerClick: (Player2) -> Unit) {
    // Only screenWidthDp is read here. For example, a 360 dp wide screen gives 324 dp for the
    // card's 0.9 width and 154.8 dp for the photo's 0.43 width.
    val sizeDp = LocalConfiguration.current
    val styleObject = Theme.objectStyle
    val shape = RoundedCornerShape(styleObject.borderRadius.cardCorner())
    val playerCardLocal = PlayerCardLocal.LocalPlayerCardColors.current
    val colors = CardDefaults.cardColors(
        containerColor = playerCardLocal.cardABgColor!!,
    )
    // This shared chain is appended after the width modifier that is chosen below. The click
    // handler hands the same player back to the caller.
    val modifier = Modifier
        .height(258.dp)
        .width(sizeDp.screenWidthDp.dp * 0.9f)
        .clickable { onPlayerClick(player) }
    // fullWidth decides the first modifier: fillMaxWidth when true, or a fixed 313 dp width when
    // false. The shared height, width and click chain follows it.
    CustomCard.customCard(
        if (fullWidth) Modifier.fillMaxWidth().then(modifier)
        else Modifier.width(313.dp).then(modifier),
        colors, shape, true, null
    ) {
        Box(Modifier.fillMaxSize()) {
            // A shirt number of -1 or 0 hides the number entirely. A number such as 7 is shown as
            // "7".
            if (player.shirtNumber !in listOf(-1, 0))
                Text(
                    text = player.shirtNumber.toString(),
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 90.dp),
                    style = getTypography().number10,
                    color = playerCardLocal.cardANumberColor!!
                )
            // The Box draws its children in order, so the photo covers the number where the two
            // meet, and the text column is drawn above both.
            PlayerImage(
                player = player,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .width(sizeDp.screenWidthDp.dp * 0.43f)
                    .aspectRatio(3f / 4f)
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(
                        start = getSpacings().large,
                        top = getSpacings().large
                    )
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top,
            ) {
                ShowTopPlayerInfo(player)
                ShowBottomPlayerInfo(player)
            }
        }
    }
}


@Composable
fun PlayerImage(player: Player2, modifier: Modifier) {
    // URLs from player.image or playerName.image are passed through resolveImageUrl at LARGE size.
    // imageMainUrl is used as it is.
    val image = when {
        player.image.url.isNotEmpty() -> resolveImageUrl(
            player.image,
            WallpaperSize.LARGE
        )

        // This branch is reached only when player.image has no URL; a null playerName falls
        // through to imageMainUrl.
        player.playerName?.image?.url?.isNotEmpty() == true -> resolveImageUrl(
            player.playerName!!.image,
            WallpaperSize.LARGE
        )

        else -> player.imageMainUrl
    }
    // The same theme-dependent placeholder is shown both while the image loads and when loading
    // fails. Crop with TopCenter alignment keeps the top of the picture when it is trimmed. The
    // content description is null when playerName is null.
    AsyncImage(
        model = image,
        contentDescription = player.playerName?.name,
        modifier = modifier,
        placeholder = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
        error = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop
    )

}

/**
 * Shows three label and value pairs, read under the keys timePlayed, goals and gamesPlayed. Only
 * the labels get small vertical padding.
 */
@Composable
fun ShowBottomPlayerInfo(player: Player2) {
    Text(
        text = stringResource(R.string.minutes_played),
        modifier = Modifier.padding(
            vertical = getSpacings().small
        ),
        style = getTypography().text10m,
        color = getCardPlayer().cardAStatTitleColor!!
    )
    Text(
        text = player.stats.statValue("timePlayed"),
        style = getTypography().text10bUppercase,
        color = getCardPlayer().cardAStatValueColor!!
    )
    Text(
        text = stringResource(R.string.goals),
        modifier = Modifier.padding(
            vertical = getSpacings().small
        ),
        style = getTypography().text10m,
        color = getCardPlayer().cardAStatTitleColor!!
    )
    Text(
        text = player.stats.statValue("goals"),
        style = getTypography().text10bUppercase,
        color = getCardPlayer().cardAStatValueColor!!
    )
    Text(
        text = stringResource(R.string.matches),
        modifier = Modifier.padding(
            vertical = getSpacings().small
        ),
        style = getTypography().text10m,
        color = getCardPlayer().cardAStatTitleColor!!
    )
    Text(
        text = player.stats.statValue("gamesPlayed"),
        style = getTypography().text10bUppercase,
        color = getCardPlayer().cardAStatValueColor!!
    )
}

/**
 * The name is limited to 180 dp and two lines, with an ellipsis when it runs longer. The position
 * line has the same width and adds medium bottom padding before the stats.
 */
@Composable
fun ShowTopPlayerInfo(player: Player2) {
    Text(
        text = player.resolveLabel(),
        modifier = Modifier.width(180.dp),
        style = getTypography().title30,
        color = getCardPlayer().cardANameColor!!,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
    )
    Text(
        text = getPlayerPosition(player),
        modifier = Modifier
            .padding(
                bottom = getSpacings().medium
            )
            .width(180.dp),
        style = getTypography().text10m,
        color = getCardPlayer().cardAPositionColor!!,
    )
}

// Reads the numeric stat under [key] from a stats map as a whole number; the last matching entry wins,
// a missing key gives "0" and a malformed value gives "".
fun Any?.statValue(key: String) =
    try {
        // Because the value starts at 0, a null receiver or one that is not a Map also gives "0".
        var value = 0f
        (this as? Map<*, *>)?.forEach {
            if (it.key is String && it.key == key)
                // A non-numeric value, such as the String "12" or null, fails the Number cast. The
                // exception is caught below, and the result is "".
                value = (it.value as Number).toFloat()
        }
        // toInt truncates toward zero, so 87.9 becomes "87".
        value.toInt().toString()
    } catch (e: Exception) {
        ""
    }

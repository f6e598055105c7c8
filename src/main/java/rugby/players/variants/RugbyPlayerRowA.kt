/*
 * Draws a clickable rugby player card in Jetpack Compose, with a photo anchored bottom-right and a
 * text column laid over it. RugbyPlayerRowA builds the card and an overlapping Box, then calls
 * PlayerImage, ShowTopPlayerInfo and ShowBottomPlayerInfo. The three stat values come from
 * getStatValue, which reads the player's stats map by key. Every color from getCardPlayer() is
 * force-unwrapped, so each one must be non-null or composition throws.
 */
package rugby.players.variants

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
import app.rugby.position.Player2
import app.ui.components.CustomCard
import app.ui.utils.PlaceholderUtils
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme
import app.style.playerdetail.getCardPlayer
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun RugbyPlayerRowA(
    player: Player2,
    fullWidth: Boolean,
    onPlayerClick: (Player2) -> Unit
) {
    val styles = Theme.objectStyle
    val shape = RoundedCornerShape(styles.borderRadius.cardRadius())
    // The container color is force-unwrapped, so getCardPlayer() must supply cardABgColor before
    // this card is shown.
    val colors = CardDefaults.cardColors(containerColor = getCardPlayer().cardABgColor!!)

    // The card fills the width or takes 313dp; the screen fraction after it cannot widen it.
    CustomCard(
        modifier = (if (fullWidth) Modifier.fillMaxWidth() else Modifier.width(313.dp))
            .height(258.dp)
            .width((LocalConfiguration.current.screenWidthDp * 0.9f).dp)
            .clickable { onPlayerClick(player) },
        colors = colors,
        shape = shape,
        enabled = true
    ) {
        // Box stacks its children, so the Column declared after the image is drawn on top of it.
        Box(modifier = Modifier.fillMaxSize()) {
            // The width is 43% of the screen, and aspectRatio 0.75 sets height to width / 0.75. On
            // a 400dp screen this gives 172dp by about 229dp, which is under the 258dp card
            // height.
            PlayerImage(
                player = player,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .width((LocalConfiguration.current.screenWidthDp * 0.43f).dp)
                    .aspectRatio(0.75f)
            )
            // The column fills the card, and Arrangement.Top keeps the name, number and stats
            // stacked from the top padding downward.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = getSpacings().large, top = getSpacings().large)
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement.Top
            ) {
                // Name and number come first, followed by the three label and value pairs.
                ShowTopPlayerInfo(player)
                ShowBottomPlayerInfo(player)
            }
        }
    }
}

@Composable
fun PlayerImage(
    player: Player2,
    modifier: Modifier
) {
    // The same themed placeholder is shown while loading and on failure. Crop with TopCenter trims
    // the photo from the bottom and sides, keeping its top edge.
    AsyncImage(
        model = player.image.url,
        contentDescription = player.name,
        modifier = modifier,
        placeholder = painterResource(PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()),
        error = painterResource(PlaceholderUtils.getPlaceholderRugbyPlayerByTheme()),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Crop
    )
}

@Composable
fun ShowBottomPlayerInfo(player: Player2) {

    //Minutos jugados
    Text(
        text = stringResource(R.string.minutes_played),
        modifier = Modifier.padding(vertical = getSpacings().small),
        color = getCardPlayer().cardAStatTitleColor!!,
        style = getTypography().labelStyle
    )
    // getStatValue truncates the stored number, so 80.6 minutes shows as "80". A missing key shows
    // "0".
    Text(
        text = getStatValue(player.stats, "timePlayed"),
        color = getCardPlayer().cardAStatValueColor!!,
        style = getTypography().valueStyle
    )

    //Puntos de rugby
    Text(
        text = stringResource(R.string.rugby_pts_label_table),
        modifier = Modifier.padding(vertical = getSpacings().small),
        color = getCardPlayer().cardAStatTitleColor!!,
        style = getTypography().labelStyle
    )
    // The points label is paired with the "goals" key of the stats map.
    Text(
        text = getStatValue(player.stats, "goals"),
        color = getCardPlayer().cardAStatValueColor!!,
        style = getTypography().valueStyle
    )
    // The third pair shows the matches label with the "gamesPlayed" value.
    Text(
        text = stringResource(R.string.matches),
        modifier = Modifier.padding(vertical = getSpacings().small),
        color = getCardPlayer().cardAStatTitleColor!!,
        style = getTypography().labelStyle
    )
    Text(
        text = getStatValue(player.stats, "gamesPlayed"),
        color = getCardPlayer().cardAStatValueColor!!,
        style = getTypography().valueStyle
    )
}

@Composable
fun ShowTopPlayerInfo(player: Player2) {
    // The name is capped at 180dp and two lines, ending in an ellipsis, which keeps the text
    // column narrow beside the photo.
    Text(
        text = player.name,
        modifier = Modifier.width(180.dp),
        color = getCardPlayer().cardANameColor!!,
        style = getTypography().nameStyle,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2
    )
    // The bottom padding separates the number from the first stat label.
    Text(
        text = player.number.toString(),
        modifier = Modifier
            .padding(bottom = getSpacings().medium)
            .width(180.dp),
        color = getCardPlayer().cardANumberColor!!,
        style = getTypography().labelStyle
    )
}

// Reads a numeric stat from a map of stats and returns it as an integer string, or "" on failure
fun getStatValue(stats: Any?, key: String): String {
    // Any exception is caught here and turned into an empty string. This covers a null or
    // non-numeric value for the key, where the cast fails.
    return try {
        // If stats is not a Map, map is null, the loop is skipped, and the result is "0" rather
        // than "".
        val map = (stats as? Map<*, *>)
        // The value starts at zero, so an absent key also yields "0".
        var value = 0F
        map?.entries?.forEach {
            // Entries with non-String keys are skipped. Map keys are unique, so at most one entry
            // matches.
            if (it.key is String && it.key == key)
                value = (it.value as Number).toFloat()
        }
        // toInt truncates toward zero: 12.9 becomes "12" and -3.7 becomes "-3".
        value.toInt().toString()
    } catch (e: Exception) {
        ""
    }
}

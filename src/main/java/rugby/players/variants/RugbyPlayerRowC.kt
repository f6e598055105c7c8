/*
 * Renders a clickable rugby player card as a 332dp-tall column, either as wide as its parent or a
 * fixed 242dp wide. The top part lays the player's photo and stats in one box, and a
 * name-and-number card sits below it. Every color comes from a force-unwrapped `getCardPlayer()`
 * field, so a null color throws during composition. Stats are read from an untyped map through
 * `readStat`, which turns each value into a whole-number string.
 */
package rugby.players.variants

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.weldaria.maker.common.R

import com.weldaria.styles.ui.theme.Theme
import app.style.playerdetail.getCardPlayer

import app.rugby.position.Player2
import app.ui.components.CustomCard
import app.ui.utils.PlaceholderUtils
import ui.theme.spacings
import ui.theme.typography

/**
 * The click handler gets back the same `player` passed in; `fillWidth` only chooses between full
 * width and 242dp.
 */
@Composable
fun RugbyPlayerRowC(player: Player2, fillWidth: Boolean, onPlayerClick: (Player2) -> Unit) {

    Column(
        modifier = Modifier
            .clickable { onPlayerClick(player) }
            .height(332.dp)
            .then(
                if (fillWidth) Modifier.fillMaxWidth() else Modifier.width(242.dp)
            ),
        verticalArrangement = Arrangement.Top,
    ) {
        ShowTopView(player)
        ShowBottomView(player)
    }
}

@Composable
fun ShowBottomView(player: Player2) {
    val colors = CardDefaults.cardColors(
        containerColor = getCardPlayer().cardCBgColor!!
    )

    val borderRadius = Theme.objectStyle.borderRadius
    // `requiredHeight` keeps the card at 114dp whatever the parent allows, and the -18dp offset
    // pulls it up over the bottom of the photo box. The positional `true` is passed to
    // `CustomCard` after the named arguments.
    CustomCard(
        modifier = Modifier
            .fillMaxWidth()
            .requiredHeight(114.dp)
            .offset(y = (-18).dp),
        colors = colors,
        shape = RoundedCornerShape(borderRadius.cardCornerRadius()),
        true,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {

            Column(modifier = Modifier
                .padding(horizontal = spacings.small, vertical = spacings.medium),
                verticalArrangement = Arrangement.Top) {
                Text(
                    text = player.name,
                    color = getCardPlayer().cardCNameColor!!,
                    maxLines = 2,
                    style = typography.titleStyle
                )
                // The player number is shown as plain text through a string template, styled with
                // the `cardCPositionColor` field.
                Text(
                    text = "${player.number}",
                    color = getCardPlayer().cardCPositionColor!!,
                    maxLines = 1,
                    style = typography.labelStyle
                )
            }
        }
    }
}

@Composable
fun ShowPlayerInfo(player: Player2, modifier: Modifier) {
    // Three title/value pairs are stacked. `Arrangement.Bottom` only pushes them down if the
    // caller's modifier gives the column spare height.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.minutes_played),
            modifier = Modifier.padding(top = spacings.small, bottom = spacings.xSmall),
            color = getCardPlayer().cardCStatTitleColor!!,
            style = typography.labelStyle
        )
        Text(
            text = readStat(player.stats, "timePlayed"),
            color = getCardPlayer().cardCStatValueColor!!,
            style = typography.valueStyle
        )

        Text(
            text = stringResource(R.string.points),
            modifier = Modifier.padding(vertical = spacings.xSmall),
            color = getCardPlayer().cardCStatTitleColor!!,
            style = typography.labelStyle
        )

        // The value under the "goals" key is shown beneath the points title.
        Text(
            text = readStat(player.stats, "goals"),
            color = getCardPlayer().cardCStatValueColor!!,
            style = typography.valueStyle
        )
        Text(
            text = stringResource(R.string.matches),
            modifier = Modifier.padding(vertical = spacings.xSmall),
            color = getCardPlayer().cardCStatTitleColor!!,
            style = typography.labelStyle
        )

        Text(
            text = readStat(player.stats, "gamesPlayed"),
            color = getCardPlayer().cardCStatValueColor!!,
            style = typography.valueStyle
        )

    }
}

@Composable
fun ShowTopView(player: Player2) {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {

        // At 190dp wide and an aspect ratio of 0.75, the image is about 253dp tall (190 / 0.75).
        // Crop with TopCenter alignment keeps the top of the photo when it is trimmed. The same
        // placeholder painter covers both loading and failure.
        AsyncImage(
            model = player.image.url,
            contentDescription = player.name,
            modifier = Modifier
                .width(190.dp)
                .aspectRatio(0.75f)
                .align(Alignment.BottomEnd),
            placeholder = painterResource(PlaceholderUtils.placeholderRugbyPlayerByTheme),
            error = painterResource(PlaceholderUtils.placeholderRugbyPlayerByTheme),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop
        )

        // Composed after the image, so the stats column is drawn above it at the top-left corner.
        ShowPlayerInfo(player, Modifier.align(Alignment.TopStart))

    }
}

// Reads a numeric stat by key from an untyped map as a whole number; "" if the data is malformed.
fun readStat(statsMapAny: Any?, key: String): String {
    return try {

        // A safe cast gives null for a non-map input. `forEach` is then skipped and the result is
        // "0", not "".
        val statsMap = statsMapAny as? Map<*, *>
        statsMap.let { map ->
            var value = 0.0f
            // Keys that are not strings are ignored; if no key matches, `value` stays 0 and "0" is
            // returned.
            map?.forEach { entry ->
                if (entry.key is String) {
                    if (entry.key == key) {
                        // A non-numeric value throws a `ClassCastException` and a null value also
                        // throws; both are caught and give "".
                        value = (entry.value as Number).toFloat()
                    }
                }
            }
            // `toInt` truncates toward zero, so 87.9 gives "87" and -2.5 gives "-2". Going through
            // Float can lose precision on large longs, so 16777217 becomes "16777216". This
            // `return` exits `readStat` directly from inside `let`.
            return "${value.toInt()}"
        }
    } catch (e: Exception) {
        return ""
    }
}

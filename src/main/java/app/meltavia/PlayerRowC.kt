/*
 * Renders one player card as a fixed-height clickable column. The upper area holds the player's
 * photo and three stats, and the lower themed card holds the shirt number, name and position.
 * PlayerRowC stacks ShowTopView above ShowBottomView. ShowTopView places the image and
 * ShowPlayerInfo, which reads each stat through readStatValue. Colors come from the player card
 * composition local, and typography and spacing come from the theme helpers. Several color fields
 * are force-unwrapped, so the theme must supply them before any of these composables run.
 */
package app.meltavia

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
import app.football.model.WallpaperSize
import app.football.players.Player2
import app.navigation4.resolveImageUrl
import app.style.playerdetail.PlayerCardLocal
import app.style.playerdetail.getCardPlayer
import app.ui.components.customCard
import app.ui.utils.PlaceholderUtils.getPlaceholderPlayerByTheme
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import ui.allplayers.getPlayerPosition
import ui.match.resolveLabel
import ui.theme.AppTheme
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Entry point for one row. The whole card, photo and text included, reports the same player to
 * onPlayerClick.
 */
@Composable
    fun PlayerRowC(
        player: Player2,
        isFullWidth: Boolean,
        onPlayerClick: (Player2) -> Unit
    ) {
        // Height is fixed at 332dp, while width either fills the parent or is pinned to 242dp, so
        // callers choose between stretching and a fixed column width.
        Column(
            Modifier
                .clickable { onPlayerClick(player) }
                .height(332.dp)
                .then(if (isFullWidth) Modifier.fillMaxWidth() else Modifier.width(242.dp)),
            verticalArrangement = Arrangement.Top
        ) {
            // The top view is emitted first, so the bottom card, drawn after it, paints over the
            // lower edge of the photo once it is shifted up.
            ShowTopView(player = player)
            ShowBottomView(player = player)
        }
    }

    @Composable
    fun ShowBottomView(player: Player2) {
        val playerCardColors = PlayerCardLocal.LocalPlayerCardColors.current

        // cardCBgColor must be non-null in the provided colors, otherwise the force unwrap throws
        // during composition.
        val cardColors = CardDefaults.cardColors(
            containerColor = playerCardColors.cardCBgColor!!
        )
        val objectStyle = AppTheme.objectStyle
        val shape = RoundedCornerShape(objectStyle.borderRadius.cardRadius())
        // requiredHeight keeps the card at 114dp even when the column's remaining space is
        // smaller. The negative y offset moves it up 18dp over the photo without changing the slot
        // the column lays it out in.
        customCard(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(114.dp)
                .offset(y = (-18).dp),
            colors = cardColors,
            shape = shape,
            true
        ) {
            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // shirt number
                if (player.shirtNumber != -1 && player.shirtNumber != 0) {
                    // Both -1 and 0 are treated as no number. For example, 10 shows "10", while 0
                    // shows nothing and the name column starts at the row's start edge.
                    Text(
                        text = player.shirtNumber.toString(),
                        modifier = Modifier.padding(start = getSpacings().small),
                        color = PlayerCardLocal.LocalPlayerCardColors.current.cardCNumberColor!!,
                        style = getTypography().playerNumber
                    )
                }
                // name + position
                Column(
                    Modifier.padding(horizontal = getSpacings().small, vertical = getSpacings().medium),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The name may wrap to two lines, and the position below it is limited to one.
                    Text(
                        text = player.resolveLabel(),
                        color = getCardPlayer().cardCNameColor!!,
                        maxLines = 2,
                        style = getTypography().playerName,
                    )
                    Text(
                        text = getPlayerPosition(player),
                        color = getCardPlayer().cardCPositionColor!!,
                        maxLines = 1,
                        style = getTypography().caption
                    )
                }
            }
        }
    }

    /**
     * Stacks three title and value pairs for minutes, goals and matches. A missing stat shows "0",
     * and a null or non-numeric one shows an empty value line.
     */
    @Composable
    fun ShowPlayerInfo(
        player: Player2,
        modifier: Modifier,
    ) {
        Column(
            modifier,
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                stringResource(R.string.minutes_played),
                modifier = Modifier.padding(top = getSpacings().small, bottom = getSpacings().tiny),
                color = getCardPlayer().cardCStatTitleColor!!,
                style = getTypography().caption
            )
            // Keys are compared with == inside readStatValue, so they must match the stats map
            // keys exactly, including case.
            Text(
                text = readStatValue(player.stats, "timePlayed"),
                color = getCardPlayer().cardCStatValueColor!!,
                style = getTypography().statValue
            )
            Text(
                stringResource(R.string.goals),
                modifier = Modifier.padding(vertical = getSpacings().tiny),
                color = getCardPlayer().cardCStatTitleColor!!,
                style = getTypography().caption
            )
            Text(
                text = readStatValue(player.stats, "goals"),
                color = getCardPlayer().cardCStatValueColor!!,
                style = getTypography().statValue
            )
            Text(
                stringResource(R.string.matches),
                modifier = Modifier.padding(vertical = getSpacings().tiny),
                color = getCardPlayer().cardCStatTitleColor!!,
                style = getTypography().caption
            )
            Text(
                text = readStatValue(player.stats, "gamesPlayed"),
                color = getCardPlayer().cardCStatValueColor!!,
                style = getTypography().statValue
            )
        }
    }

    @Composable
    fun ShowTopView(
        player: Player2,
    ) {
        // The image and the stats column share this Box. The stats column is aligned top end, so
        // it overlays the photo area and can overlap the image when its text is wider than the
        // space right of the 190dp image.
        Box(Modifier.fillMaxWidth()) {
            // Checked in order: the player image first, then the playerName image, then
            // imageMainUrl; playerName is only dereferenced when the player image URL is empty,
            // and a null playerName falls through to imageMainUrl.
            val imageUrl = when {
                player.image.url.isNotEmpty() -> resolveImageUrl(player.image, WallpaperSize.LARGE)
                // The force unwrap here cannot fail, because the safe-call chain in the condition
                // has already confirmed playerName and its image URL are non-null.
                player.playerName?.image?.url?.isNotEmpty() == true -> resolveImageUrl(player.playerName!!.image, WallpaperSize.LARGE)
                else -> player.imageMainUrl
            }
            // At 190dp wide with aspect ratio 0.75, the image is about 253dp tall (190 / 0.75).
            // Crop with TopCenter alignment trims the bottom and sides rather than the top. The
            // same themed placeholder is shown while loading and on failure.
            AsyncImage(
                model = imageUrl,
                contentDescription = player.playerName?.name,
                modifier = Modifier
                    .width(190.dp)
                    .aspectRatio(0.75f)
                    .align(Alignment.BottomStart),
                placeholder = painterResource(getPlaceholderPlayerByTheme()),
                error = painterResource(getPlaceholderPlayerByTheme()),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop
            )
            // Uses the same player, so its stats always belong to the pictured player.
            ShowPlayerInfo(player = player, modifier = Modifier.align(Alignment.TopEnd))
        }
    }

    // Reads a numeric stat by key from a map-like value; "" if the value is not a number.
    fun readStatValue(
        stats: Any?,
        key: String
    ): String {
        // Any exception from the cast below, such as a non-number or null value, is turned into
        // "".
        return try {
            // Starts at 0, so stats that are not a Map, or a map without the key, yield "0" rather
            // than "".
            var value = 0f
            (stats as? Map<*, *>)?.let { map ->
                map.forEach { (k, v) ->
                    if (k is String && k == key) {
                        // The cast is what rejects a non-numeric value: a String or null throws
                        // here and lands in the catch.
                        v as Number
                        value = v.toFloat()
                    }
                }
            }
            // Float to Int truncates toward zero, so a value of 12.9 prints as "12".
            value.toInt().toString()
        } catch (e: Exception) {
            ""
        }
    }

/*
 * Draws a rugby player card: a fixed-height rounded card with a coloured top band, a circular
 * photo laid over it, and a bottom block with jersey number, name and three stats. RugbyPlayerRowB
 * builds the card and stacks its layers in one Box, handing the text block to ShowBottomView.
 * ShowBottomView reads each stat through the statValue extension on the player's stats object.
 * Colours come from getCardPlayer(), spacing and text styles come from the theme helpers, and a
 * tap passes the whole player back through onPlayerClick.
 */
package rugby.players.variants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.rugby.position.Player2
import app.ui.components.customCard
import app.ui.utils.PlaceholderUtils.getPlaceholderRugbyPlayerByTheme
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import forms.backgroundColor
import ui.theme.AppTheme
import app.style.playerdetail.getCardPlayer
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Card whose height is fixed at 310dp, so cards keep one height whatever the name or stats;
 * fullWidth chooses only the width.
 */
@Composable
fun RugbyPlayerRowB(
    player: Player2,
    fullWidth: Boolean,
    onPlayerClick: (Player2) -> Unit,
) {
    // The object style is read from the composition local, so the corner radius follows whichever
    // theme the caller provides.
    val cs = AppTheme.LocalObjectStyle.current
    val borderRadiusCard = cs.borderRadius.card()

    // Card
    val cardShape = RoundedCornerShape(borderRadiusCard)
    // The colour is force-unwrapped, so composing the card throws NullPointerException unless
    // getCardPlayer() supplies cardBBgColor. The same holds for every cardB colour below except
    // cardBImageBgColor.
    val cardColors = CardDefaults.cardColors(
        containerColor = getCardPlayer().cardBBgColor!!
    )

    // Content
    customCard(
        modifier = Modifier
            .height(310.dp)
            .clickable { onPlayerClick(player) }
            .then(
                if (fullWidth) {
                    Modifier.fillMaxWidth()
                } else {
                    // Otherwise the card is 242dp wide whatever room the parent offers, giving a
                    // 242 by 310dp card.
                    Modifier.width(242.dp)
                }
            ),
        colors = cardColors,
        shape = cardShape,
        enabled = true
    ) {
        // Children are drawn in order, so the 112dp band is at the back, the bottom text block is
        // over it, and the photo comes last so it overlaps both. The photo is pinned to TopCenter
        // and is 140dp inside its top and bottom padding. The same theme placeholder is shown
        // while loading and on error.
        Box {

            // Top Color
            Box(
                modifier = Modifier
                    .background(getCardPlayer().cardBTopBgColor!!)
                    .fillMaxWidth()
                    .height(112.dp)
            )

            // Bottom View
            ShowBottomView(player = player)

            // Player Image
            AsyncImage(
                model = player.image.url,
                contentDescription = player.name,
                placeholder = painterResource(id = getPlaceholderRugbyPlayerByTheme()),
                error = painterResource(id = getPlaceholderRugbyPlayerByTheme()),
                modifier = backgroundColor(
                    getCardPlayer().cardBImageBgColor,
                    Modifier
                        .padding(top = getSpacings().extraExtraLarge, bottom = getSpacings().extraLarge)
                        .size(140.dp)
                        .clip(shape = CircleShape)
                        .align(Alignment.TopCenter)
                )
            )
        }
    }
}

/**
 * Fills the card's height and pushes its column to the bottom, so number, name and stats sit under
 * the photo. The name is cut to one line with an ellipsis, so a long name cannot make the block
 * taller.
 */
@Composable
fun ShowBottomView(player: Player2, modifier: Modifier = Modifier) {
    // Content
    Box(
        modifier
            .fillMaxHeight()
            .padding(getSpacings().extraSmall)
    ) {

        // Details
        Column(
            Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Jersey
            Text(
                text = player.number.toString(),
                modifier = Modifier.padding(bottom = getSpacings().extraExtraSmall),
                color = getCardPlayer().cardBNumberColor!!,
                maxLines = 1,
                style = getTypography().labelStyle
            )

            // Name
            Text(
                text = player.name,
                modifier = Modifier.padding(bottom = getSpacings().small),
                color = getCardPlayer().cardBNameColor!!,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().titleStyle
            )

            // Stats
            Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround
            ) {
                //PlayedMinutes
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.CenterHorizontally) {

                    // Each of the three stat columns has weight 1f, so they split the row width
                    // into equal thirds, each holding a title above its value.
                    Text(
                        text = stringResource(R.string.minutes_played),
                        modifier = Modifier.padding(vertical = getSpacings().extraExtraSmall),
                        color = getCardPlayer().cardBStatTitleColor!!,
                        textAlign = TextAlign.Center,
                        style = getTypography().labelStyle
                    )

                    // Shown through statValue, so a stats object that is not a map gives "0" and a
                    // non-numeric entry gives an empty string.
                    Text(
                        text = player.stats.statValue("timePlayed"),
                        color = getCardPlayer().cardBStatValueColor!!,
                        style = getTypography().valueStyle
                    )
                }

                //Points
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.CenterHorizontally) {

                    Text(
                        text = stringResource(R.string.points),
                        modifier = Modifier.padding(vertical = getSpacings().extraSmall),
                        color = getCardPlayer().cardBStatTitleColor!!,
                        textAlign = TextAlign.Start,
                        style = getTypography().labelStyle
                    )

                    // The Points column shows the entry stored under the "goals" key.
                    Text(
                        text = player.stats.statValue("goals"),
                        color = getCardPlayer().cardBStatValueColor!!,
                        style = getTypography().valueStyle
                    )
                }

                //Matches
                Column(Modifier.weight(1f), verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        text = stringResource(R.string.matches),
                        modifier = Modifier.padding(vertical = getSpacings().extraSmall),
                        color = getCardPlayer().cardBStatTitleColor!!,
                        textAlign = TextAlign.Start,
                        style = getTypography().labelStyle
                    )

                    // For example, gamesPlayed holding 14.0 is shown as "14".
                    Text(
                        text = player.stats.statValue("gamesPlayed"),
                        color = getCardPlayer().cardBStatValueColor!!,
                        style = getTypography().valueStyle
                    )
                }
            }
        }
    }
}

// Reads the numeric stat stored under key s as a whole number; "0" when absent, "" on failure
fun Any?.statValue(s: String): String {
    // Any exception in the block, such as casting a null or non-numeric entry to Number, becomes
    // the empty string.
    return try {
        // Starts at 0, so a missing key, a null receiver or a receiver that is not a Map all give
        // "0". Entries whose key is not a String are skipped by the is check.
        var value = 0f
        (this as? Map<*, *>)?.let { data -> data.forEach { entry -> if (entry.key is String && entry.key == s) value = (entry.value as Number).toFloat() } }
        // The conversion goes through Float and truncates toward zero, so 87.9 becomes "87" and
        // -2.5 becomes "-2".
        value.toInt().toString()
    } catch (e: Exception) {
        ""
    }
}

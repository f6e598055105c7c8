/*
 * Builds a player card in Jetpack Compose: a fixed-height clickable card with a coloured
 * shirt-number band at the top, a bottom-aligned block showing position, name and three stats, and
 * a circular player photo centred over both. playerRowB places showTopView, showBottomView and an
 * AsyncImage in one Box, and Box draws later children over earlier ones, so the photo is drawn on
 * top. Colours come from LocalPlayerCardColors and getCardPlayer(), and most are read with !!, so
 * the active theme must supply them or composition throws. Stat values are read from player.stats
 * through formatStat, which turns one map entry into a whole-number string.
 */
package app.meltavia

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

import com.weldaria.maker.common.R

import app.football.players.Player2
import app.football.model.WallpaperSize
import app.navigation4.resolveImageUrl
import app.ui.utils.PlaceholderUtils
import app.style.playerdetail.PlayerCardLocal.LocalPlayerCardColors
import app.style.playerdetail.getCardPlayer
import app.ui.components.CustomCard
import coil.compose.AsyncImage
import forms.backgroundColor
import ui.allplayers.getPlayerPosition
import ui.match.resolveLabel
import ui.theme.AppTheme
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Renders the card at a fixed height of 310dp. The width is either the full available width or a
 * fixed 242dp, chosen by isFullWidth. A click anywhere on the card passes the same player back
 * through onPlayerClick.
 */
@Composable
fun playerRowB(
    player: Player2,
    isFullWidth: Boolean,
    onPlayerClick: (Player2) -> Unit
){
 // The corner radius comes from the theme's object style, so every card follows the app-wide
 // rounding instead of a hard-coded value.
 val shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.radius())

    // The width modifier is appended through then() so the two width choices share one modifier
    // chain. The card's background colour is force-unwrapped and must be set in
    // LocalPlayerCardColors.
    CustomCard(
        modifier = Modifier
            .height(310.dp)
            .clickable { onPlayerClick(player) }
            .then(if (isFullWidth) Modifier.fillMaxWidth() else Modifier.width(242.dp)),
        colors = CardDefaults.cardColors(LocalPlayerCardColors.current.cardBBgColor!!),
        shape = shape,
        enabled = true,
        content = {
            Box(){
                // Composed first, so the number band sits underneath the bottom block and the
                // photo.
                showTopView(player)

                // This fills the Box's height, which is bounded by the card's 310dp. That lets its
                // bottom arrangement push the text to the lower edge of the card.
                showBottomView(player)
                // Image source priority is the player's own image, then the image on playerName,
                // then imageMainUrl. A null playerName is skipped in favour of imageMainUrl.
                val imageUrl = when {
                    // Resolves at LARGE size. For example, a player whose own image URL is empty
                    // but whose playerName image URL is set falls through to the next branch.
                    player.image.url.isNotEmpty() -> resolveImageUrl(player.image,WallpaperSize.LARGE)
                    // The null check comes before the image access. Without it, reading
                    // playerName.image would fail for players without a name object.
                    player.playerName != null && player.playerName.image.url.isNotEmpty() -> resolveImageUrl(player.playerName.image,WallpaperSize.LARGE)
                    else -> player.imageMainUrl
                }
                // Drawn last and aligned to TopCenter, so the 140dp circle overlaps the 112dp top
                // band and reaches into the lower area. The same themed placeholder is shown while
                // the image loads and if loading fails.
                AsyncImage(
                    model = imageUrl,
                    contentDescription = player.playerName?.name,
                    modifier =Modifier
                        .padding(top = getSpacings().top, bottom = getSpacings().bottom)
                        .size(140.dp)
                        .clip(CircleShape)
                        .align(Alignment.TopCenter)
                        .backgroundColor(LocalPlayerCardColors.current.cardBImageBgColor),
                    placeholder = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme()),
                    error = painterResource(PlaceholderUtils.getPlaceholderPlayerByTheme())
                )
            }
        }
    )
}

/**
 * Lays out the position, the name and a row of three equal-weight stat columns (minutes, goals,
 * matches). Each stat value comes from formatStat using its own key.
 */
@Composable
fun showBottomView(player: Player2,modifier: Modifier = Modifier){
    Box(
        modifier = modifier
            .fillMaxHeight()
            .padding(getSpacings().medium)
    ) {
        // Arrangement.Bottom stacks the children from the bottom up. This keeps the text clear of
        // the photo in the upper part of the card.
        Column(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Limited to one line so that a long position string cannot push the name and stats
            // upward.
            Text(text = getPlayerPosition(player),
                style = getTypography().label,
                color = getCardPlayer().cardBPositionColor!!,
                modifier = Modifier.padding(bottom = getSpacings().small),
                maxLines = 1
            )
            // Player Name
            Text(
                text = player.resolveLabel(), // Dynamic player name
                style = getTypography().body,
                color = getCardPlayer().cardBNameColor!!,
                modifier = Modifier
                    .padding(bottom = getSpacings().extraSmall),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // Row for Minutes Played, Goals, and Matches
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround // Equal space for all items
            ) {
                // Column for Minutes Played
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Minutes Played Title
                    Text(
                        text = stringResource(R.string.minutes_played),
                        style = getTypography().label,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(vertical = getSpacings().small),
                        color = getCardPlayer().cardBStatTitleColor!!,
                    )
                    // Minutes Played Value
                    Text(
                        text = player.stats.formatStat("timePlayed"),
                        style = getTypography().value,
                        color = getCardPlayer().cardBStatValueColor!!,
                    )
                }
                // Column for Goals
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Goals Title
                    Text(
                        text = stringResource(R.string.goals),
                        style = getTypography().label,
                        color = getCardPlayer().cardBStatTitleColor!!,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(vertical = getSpacings().medium)
                    )
                    // Goals Value
                    Text(
                        text = player.stats.formatStat("goals"),
                        style = getTypography().value,
                        color = getCardPlayer().cardBStatValueColor!!,
                    )
                }
                // Column for Matches
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceAround,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Matches Title
                    Text(
                        text = stringResource(R.string.matches),
                        style = getTypography().label,
                        color = getCardPlayer().cardBStatTitleColor!!,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.padding(vertical = getSpacings().medium)
                    )
                    // Matches Value
                    Text(
                        text = player.stats.formatStat("gamesPlayed"),
                        color = getCardPlayer().cardBStatValueColor!!,
                        style = getTypography().value
                    )
                }

            }
        }
    }
}

/**
 * Draws a full-width band 112dp tall in the card's number colour. The shirt number appears only
 * when one is set.
 */
@Composable
fun showTopView(player:Player2){
    Box(
        modifier = Modifier
            .background(getCardPlayer().cardBNumberBgColor!!)
            .fillMaxWidth()
            .height(112.dp)
    ) {
        // Both -1 and 0 mean there is no number, so the band stays empty. A shirtNumber of 7
        // renders as "7".
        if ((player.shirtNumber != -1) && player.shirtNumber != 0) {
            Text(
                text = "${player.shirtNumber}",
                style = getTypography().number,
                color = getCardPlayer().cardBNumberColor!!,
                modifier = Modifier
                    .padding(start = getSpacings().tiny, end = getSpacings().tiny)
            )

        }
    }
}

// Reads a numeric stat from a map by key; "0" when absent, "" when the value is not a number.
fun Any?.formatStat(key: String): String {
    // Any failure inside, such as a null or non-numeric value for the key, is caught and yields an
    // empty string.
    return try {
        // A receiver that is not a Map, including null, gives a null map. The loop is then skipped
        // and the result is "0".
        val map = this as? Map<*, *>
        var value = 0f
        // Scans every entry and compares only String keys with the requested key. If the key is
        // missing, value stays 0.
        map?.entries?.forEach {
            if (it.key is String && it.key == key) {
                value = (it.value as Number).toFloat()
            }
        }
        // toInt() truncates toward zero. For example, 12.9 becomes "12" and -1.5 becomes "-1".
        val rounded = value.toInt()

        "$rounded"
    } catch (e: Exception) {
        ""
    }
}

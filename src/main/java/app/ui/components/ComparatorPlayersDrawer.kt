/*
 * Draws a tappable card that compares a home player on the left with an away player on the right,
 * over a ComparatorBgDrawer background tinted with both team colors. Each side is a column of
 * equal width that stacks a team shield, a fixed-height name and position block, a flexible gap
 * and a player photo loaded from a URL. Blank inputs fall back to a spacer, a "choose player"
 * prompt or a placeholder image. Home text colors are chosen by pickReadableTextColor against the
 * home color, while away text uses theme colors directly.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.navigation4.toHexString
import app.ui.utils.ImageLoaderUtils.loadGifImage
import app.ui.utils.pickReadableTextColor
import coil.compose.AsyncImage
import com.weldaria.maker.common.R
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

@Composable
fun ComparatorPlayersDrawer(
    homeColor: Long,
    awayColor: Long,
    homeShield: String,
    awayShield: String,
    homePlayerName: String,
    awayPlayerName: String,
    homePosition: String,
    awayPosition: String,
    homeImagePlayer: String,
    awayImagePlayer: String,
    onClick: () -> Unit,
) {
    // The click modifier sits on the whole background drawer, so a tap anywhere on the card, on
    // either side, calls the same onClick. The Long colors are turned into Compose colors: the
    // home color tints the background and the away color tints the vs mark.
    ComparatorBgDrawer(
        modifier = Modifier.clickable {
            onClick()
        },
        bgTint = Color(homeColor),
        vsTint = Color(awayColor),
        content = {
            Row(
                modifier = Modifier.padding(horizontal = spacings.contentPadding),
                horizontalArrangement = Arrangement.Start,
            ) {
                // Both columns use weight(1f), so the row's width after padding is split evenly
                // between home and away.
                Column(
                    modifier = Modifier
                        .padding(top = spacings.topPadding)
                        .weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    // With an empty shield URL, a 24dp spacer takes the shield's place, so the
                    // name block starts at the same height whether or not a shield is shown.
                    if (homeShield.isNotEmpty()) {
                        loadGifImage(
                            url = homeShield,
                            modifier = Modifier.size(24.dp),
                            contentScale = ContentScale.Fit,
                            placeholder = R.drawable.placeholder_shield_dark
                        )
                    } else {
                        Spacer(modifier = Modifier.size(24.dp))
                    }
                    // The fixed 70dp height keeps the photo below from moving when a name wraps to
                    // two lines or the position is empty. The end padding keeps home text clear of
                    // the card's center.
                    Column(
                        modifier = Modifier
                            .height(70f.dp)
                            .padding(end = spacings.innerPadding),
                    ) {
                        // An empty name shows the choose_player string instead. The color comes
                        // from pickReadableTextColor, given the theme's primary drawer color, the
                        // "TEXT_STRONG" key and the home color as a hex string.
                        Text(
                            text = homePlayerName.takeIf { it.isNotEmpty() } ?: stringResource(R.string.choose_player),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = pickReadableTextColor(
                                colors.drawerText().primary(),
                                "TEXT_STRONG",
                                Color(homeColor).toHexString()
                            ),
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Start,
                            maxLines = 2,
                            style = typography.nameText,
                        )
                        // The position uses the secondary drawer color, passed through the same
                        // pickReadableTextColor call against the home color. It is cut to one line
                        // with an ellipsis.
                        Text(
                            text = homePosition,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = pickReadableTextColor(
                                colors.drawerText().secondary(),
                                "TEXT_STRONG",
                                Color(homeColor).toHexString()
                            ),
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            style = typography.detailText,
                        )
                    }
                    // This weighted spacer takes up all the column height left over, which pushes
                    // the player photo to the bottom of the column.
                    Spacer(modifier = Modifier.weight(1f))
                    val placeHolder =
                        painterResource(R.drawable.placeholder_player_dark)
                    // The same dark drawable serves as both placeholder and error image, so a
                    // photo that is loading and one that fails, including an empty URL, look the
                    // same.
                    val fallback = painterResource(R.drawable.placeholder_player_dark)
                    AsyncImage(
                        model = homeImagePlayer,
                        contentDescription = "homePlayer",
                        modifier = Modifier
                            .height(130f.dp),
                        placeholder = placeHolder,
                        error = fallback,
                    )
                }
                // Alignment.End right-aligns the shield, text block and photo, mirroring the home
                // column.
                Column(
                    modifier = Modifier
                        .padding(top = spacings.topPadding)
                        .weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.End,
                ) {
                    // The away shield uses the light shield placeholder, where the home side uses
                    // the dark one.
                    if (awayShield.isNotEmpty()) {
                        loadGifImage(
                            url = awayShield,
                            modifier = Modifier
                                .size(24.dp),
                            contentScale = ContentScale.Fit,
                            placeholder = R.drawable.placeholder_shield_light,
                        )
                    } else {
                        Spacer(modifier = Modifier.size(24.dp))
                    }
                    Column(
                        modifier = Modifier
                            .height(70f.dp)
                            .padding(start = spacings.innerPadding),
                    ) {
                        // Unlike the home name, this color is not run through
                        // pickReadableTextColor. A real name uses the primary content color, and
                        // the fallback prompt uses the hint color.
                        Text(
                            text = awayPlayerName.takeIf { it.isNotEmpty() }
                                ?: stringResource(R.string.choose_player),
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = if (awayPlayerName.isNotEmpty()) colors.contentText().primary() else colors.contentText()
                                .hint(),
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.End,
                            maxLines = 2,
                            style = typography.nameText,
                        )
                        // The position takes its color from the current value of
                        // LocalPitchContentColor rather than from the away color.
                        Text(
                            text = awayPosition,
                            modifier = Modifier
                                .fillMaxWidth(),
                            color = LocalPitchContentColor.current,
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            style = typography.detailText,
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                    // The light player drawable serves as both placeholder and error image, in the
                    // same way the dark one does on the home side.
                    AsyncImage(
                        placeholder=painterResource(R.drawable.placeholder_player_ligth),
                        model = awayImagePlayer,
                        contentDescription = "homePlayer",
                        modifier = Modifier
                            .height(130f.dp),
                        error = painterResource(R.drawable.placeholder_player_ligth),
                    )
                }
            }
        })
}

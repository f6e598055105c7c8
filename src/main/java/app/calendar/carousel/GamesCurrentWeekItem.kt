/*
 * Draws one match card for a carousel. The top half shows the two club shields, and the bottom
 * half shows either the match time and result or, when a winning player is supplied, that player's
 * avatar and name under the score. GamesCurrentWeekItem builds the card and chooses the bottom
 * half. ShowHomeTeam and ShowAwayTeam pass each team's logo URL into DisplayClubs, which falls
 * back to a theme placeholder shield when the URL is empty. The card background comes from
 * textColorMatch, using the highlighted flag, and taps reach onMatchClick only when the item
 * allows it.
 */
package app.calendar.carousel

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.zenralor.QuaviLor
import app.zenralor.QuaviLorPlayer
import app.ui.components.customCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.match.textColorMatch
import ui.theme.Theme
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography as appTypography
import up.CardColorToken

/**
 * Draws one club shield, 48dp square, inside a full-width column 48dp tall. The caller's
 * horizontal alignment decides which edge of its half the shield sits against.
 */
@Composable
fun DisplayClubs(horizontalAlignment: Alignment.Horizontal, imageUrl: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = horizontalAlignment,
    ) {
        // An empty URL skips the loader and shows the placeholder shield directly, cropped. Any
        // other URL goes through the GIF loader with Fit scaling and gets the same placeholder
        // resource.
        if (imageUrl.isEmpty()) {
            Image(
                modifier = Modifier.size(48.dp),
                painter = painterResource(
                    id = PlaceholderUtils.getPlaceholderShieldByTheme()
                ),
                contentScale = ContentScale.Crop,
                contentDescription = "placeholder_vertical",
            )
        } else {
            ImageLoaderUtils.loadGifImage(
                imageUrl,
                modifier = Modifier.size(48.dp),
                contentScale = ContentScale.Fit,
                placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
            )
        }
    }
}

/**
 * Both highlighted, which defaults to true, and the match data feed the background colour. Leaving
 * quaviLor null always gives the time and result layout.
 */
@Composable
fun GamesCurrentWeekItem(
    gamesCurrentWeekItem: GamesItem,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    quaviLor: QuaviLor? = null,
    onMatchClick: (GamesItem) -> Unit
) {
    val roundedCornerShape = RoundedCornerShape(Theme.objectStyle.borderRadius.high)
    val colorCard = CardDefaults.cardColors(
        containerColor = textColorMatch(
            gamesCurrentWeekItem,
            CardColorToken.CARD_BACKGROUND,
            highlighted
        )
    )
    // The whole card gets a click modifier, so taps are always taken by the card. They only reach
    // onMatchClick when the guard below passes.
    customCard(
        modifier = modifier.clickable {
            // An item with enabledLayout false, or with an empty id, is still tappable but does
            // nothing.
            if (gamesCurrentWeekItem.enabledLayout && gamesCurrentWeekItem.id.isNotEmpty()) {
                onMatchClick(gamesCurrentWeekItem)
            }
        },
        colors = colorCard,
        shape = roundedCornerShape,
        enabled = true
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This box and the one below both have weight 1f, so they split the column's
                // height equally between the shields and the lower section.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.Center
                ) {
                    // CLUBS
                    Row(
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // HOME TEAM
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            // Home sits in the left half aligned to End, and away sits in the
                            // right half aligned to Start. This pulls both shields toward the
                            // card's centre line.
                            ShowHomeTeam(gamesCurrentWeekItem)
                        }
                        // AWAY TEAM
                        Box(
                            modifier = Modifier.weight(1f)
                        ) {
                            ShowAwayTeam(gamesCurrentWeekItem)
                        }
                    }
                }
                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // The safe call sends a null quaviLor and a quaviLor without a winnerPlayer
                    // down the same branch. Only a present winner switches to the player result.
                    if (quaviLor?.winnerPlayer == null) {
                        TimeDateResultMatch(gamesCurrentWeekItem, highlighted)
                    } else {
                        ShowQuaviLorResult(quaviLor.winnerPlayer, gamesCurrentWeekItem)
                    }
                }
            }
        }
    }
}

@Composable
fun ShowAwayTeam(gamesCurrentWeekItem: GamesItem) {
    DisplayClubs(Alignment.Start, gamesCurrentWeekItem.awayTeam.getLogoUrl())
}

@Composable
fun ShowHomeTeam(gamesCurrentWeekItem: GamesItem) {
    DisplayClubs(Alignment.End, gamesCurrentWeekItem.homeTeam.getLogoUrl())
}

/**
 * Stacks the match score over a small 52dp card, inside an 84dp column padded on the sides and
 * bottom. The small card holds a 28dp circular avatar and the player's name. The small card is
 * passed enabled = false, unlike the outer match card.
 */
@Composable
fun ShowQuaviLorResult(player: QuaviLorPlayer, gamesItem: GamesItem) {
    Column(
        modifier = Modifier
            .height(84.dp)
            .padding(
                start = spacings.medium,
                end = spacings.medium,
                bottom = spacings.medium
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DisplayScores(gamesCurrentWeekItem = gamesItem)
        val colorCard = CardDefaults.cardColors(
            containerColor = colors.card.container(),
        )
        val roundedCornerShape = RoundedCornerShape(6.dp)
        customCard(
            modifier = Modifier.height(52.dp),
            colors = colorCard,
            shape = roundedCornerShape,
            enabled = false
        ) {
            Column(
                modifier = Modifier.wrapContentSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ImageLoaderUtils.loadGifImage(
                    player.image.url,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .size(28.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme(),
                    alignment = Alignment.TopCenter
                )
                // The nickname is used whenever it is non-empty, and an empty nickname falls back
                // to the full name. The name is kept to one line and ellipsised, because the small
                // card is only 52dp tall.
                val playerName = player.nickname.ifEmpty {
                    player.name
                }
                Text(
                    text = playerName,
                    color = colors.textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = appTypography.textStyle
                )
            }
        }
    }
}

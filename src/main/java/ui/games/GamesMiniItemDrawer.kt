/*
 * Draws a compact match card with the home team, the match time and date, and the away team in one
 * row, and passes the item to a callback when tapped. GamesMiniItemDrawer builds the card and
 * hands each side to ShowHomeTeamMini or ShowAwayTeamMini. Those pick an image URL and an acronym,
 * then share DisplayTeamsMini for layout. Card and team-text colors both come from textColorMatch,
 * called with different CardColorToken values.
 */
package ui.games

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.football.model.WallpaperSize
import app.football.players.NameLength
import up.CardColorToken
import app.navigation4.resolveImageUrl
import app.ui.components.CustomCard
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import ui.components2.TimeDateMatchMini
import ui.match.textColorMatch
import ui.theme.Theme

@Composable
fun GamesMiniItemDrawer(
    position: Int,
    gamesItem: GamesItem,
    image: String = "",
    enabledLayout: Boolean = false,
    modifier: Modifier = Modifier,
    onGameClick: (GamesItem) -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
    ) {
        val objectStyle = Theme.objectStyle
        // Despite its name, this value is passed as the card's container color through
        // CardDefaults.cardColors, and it is resolved with the mini card background token.
        val colorText = gamesItem.textColorMatch(CardColorToken.CARD_BACKGROUND_MINI)
        CustomCard(
            modifier = modifier
                .fillMaxHeight()
                .fillMaxWidth()
                .clickable {
                    // The check reads the item's own enabledLayout field, not the parameter of the
                    // same name. When that field is false the card still receives taps but ignores
                    // them.
                    if (gamesItem.enabledLayout) {
                        onGameClick(gamesItem)
                    }
                },
            colors = CardDefaults.cardColors(colorText),
            shape = RoundedCornerShape(objectStyle.borderRadius.card),
            true,
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column {
                        Box(
                            Modifier
                                .then(if (position == 1) Modifier.width(224.dp) else Modifier.fillMaxWidth())
                        ) {
                            Row {
                                // Both team boxes carry weight 1f around the fixed 88dp time
                                // column, so they split the remaining width equally. In a 224dp
                                // row, each side gets (224 − 88) / 2 = 68dp.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(bottom = 12.dp)
                                ) {
                                    ShowHomeTeamMini(gamesItem)
                                }

                                TimeDateMatchMini(
                                    modifier = Modifier
                                        .width(88.dp),
                                    gamesItem = gamesItem
                                )

                                // This mirrors the home box, including the 12dp bottom padding, so
                                // the two sides line up.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(bottom = 12.dp)
                                ) {
                                    ShowAwayTeamMini(gamesItem)
                                }
                            }
                        }
                    }
                }
            },
        )
    }
}

@Composable
fun ShowHomeTeamMini(gamesItem: GamesItem) {
    val homeTeam = gamesItem.homeTeam
    val imgHomeTeam = homeTeam.image
    // The team image is resolved at LARGE size. An empty result falls back to the shield, which
    // may be null; DisplayTeamsMini turns a null into an empty string.
    val imageHomeTeamMini = imgHomeTeam.resolveImageUrl(WallpaperSize.LARGE)
    val colorText = gamesItem.textColorMatch(CardColorToken.TEAM_TEXT)
    DisplayTeamsMini(
        url = if (imageHomeTeamMini.isEmpty()) {
            homeTeam.shield
        } else {
            imageHomeTeamMini
        },
        text = homeTeam.getNameByLength(NameLength.ACRONYM),
        color = colorText
    )
}

@Composable
fun ShowAwayTeamMini(gamesItem: GamesItem) {
    val awayTeam = gamesItem.awayTeam
    val imgAwayTeam = awayTeam.image
    val imageAwayTeamMini = imgAwayTeam.resolveImageUrl(WallpaperSize.LARGE)
    // Team text uses the TEAM_TEXT token, so it can differ from the card background color chosen
    // above.
    val colorText = gamesItem.textColorMatch(CardColorToken.TEAM_TEXT)
    DisplayTeamsMini(
        url = if (imageAwayTeamMini.isEmpty()) {
            awayTeam.shield
        } else {
            imageAwayTeamMini
        },
        text = awayTeam.getNameByLength(NameLength.ACRONYM),
        color = colorText
    )
}

@Composable
fun DisplayTeamsMini(
    url: String?,
    text: String,
    color: Color
) {
    // The 94dp height includes the 10dp top padding, leaving 84dp for up to two lines of text plus
    // the 50dp image, all centred vertically.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp)
            .padding(top = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = text,
            style = Theme.typography.text20bUppercase,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            color = color
        )

        // A null URL is replaced by an empty string before loading, and the theme-based player
        // placeholder is shown in its place.
        ImageLoaderUtils.loadGifImage(
            url = url ?: "",
            modifier = Modifier.size(50.dp),
            contentScale = ContentScale.Fit,
            placeholder = PlaceholderUtils.getPlaceholderPlayerByTheme()
        )
    }
}

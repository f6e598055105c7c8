/*
 * Renders one match as a clickable card, optionally preceded by a month heading, with a
 * competition and venue header, a row of home team, kickoff details and away team, and a button
 * footer. GamesItemDrawer lays out the card and hands each region to a helper. ShowHomeTeam and
 * ShowAwayTeam pass a logo, a short name and a colour to displayTeams. ShowHeaderInfoGame asks a
 * view model for venue data and reads it back by game id. Every text and background colour comes
 * from textColorMatch with a CardColorToken for that element.
 */
package ui.games

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.broadcasters.ShowMatchBroadcasters
import app.config.Config
import app.football.model.ButtonTarget
import app.football.model.LogoType
import app.football.players.NameLength
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.matches.Ticketing
import app.ui.components.CustomCard
import app.ui.utils.ShowBiColorBackground
import app.ui.utils.IconUtils.getIconResourceId
import app.ui.utils.PlaceholderUtils.getPlaceholderShieldByTheme
import app.ui.utils.ImageLoaderUtils.loadGifImage
import ui.calendar.MonthName
import ui.components2.TextHeader
import ui.components2.TimeDateMatch
import ui.match.isMatchLive
import ui.match.textColorMatch
import up.CardColorToken
import ui.theme.Theme
import ui.theme.ThemeMode

@Composable
fun GamesItemDrawer(
    gamesItem: GamesItem,
    subtitle: String = "",
    isLive: Boolean = false,
    modifier: Modifier = Modifier,
    ticketing: Ticketing? = null,
    config: Config,
    buttons: List<(TicketButton, ButtonTarget) -> Unit>? = null,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit
) {
    // The month heading is emitted before the card, so it sits as a sibling in the caller's layout
    // rather than inside the card.
    if (subtitle.isNotEmpty()) {
        MonthName(value = subtitle)
    }

    // The click modifier is always attached, and the enabledLayout check happens inside it. A
    // disabled game therefore does nothing on tap instead of losing the click handler.
    val cardModifier = modifier
        .height(IntrinsicSize.Min)
        .clickable {
            if (gamesItem.enabledLayout) { onGameClick(gamesItem) }
        }
    // The corner radius and container colour are read from the theme and the game on every
    // recomposition, so a theme change or a live status change restyles the card.
    val shape = RoundedCornerShape(Theme.objectStyle.borderRadius.card)
    val colors = CardDefaults.cardColors(
        containerColor = gamesItem.textColorMatch(CardColorToken.CARD_BACKGROUND)
    )

    CustomCard(
        modifier = cardModifier,
        colors = colors,
        shape = shape,
        enabled = true
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The caller's isLive flag decides whether the background is drawn at all. The game's
            // own isMatchLive() result is what gets passed into it.
            if (isLive) {
                ShowBiColorBackground(gamesItem.isMatchLive())
            }

            // Only the header (0.2) and the teams row (0.4) are weighted. The footer Box is
            // measured first at its natural height, and the rest is split 1:2. With 150dp left
            // over, the header gets 50dp and the teams row 100dp.
            Column(verticalArrangement = Arrangement.Top) {
                Box(
                    modifier = Modifier.weight(0.2f),
                    contentAlignment = Alignment.Center
                ) { ShowHeaderInfoGame(gamesItem, onStadiumClick) }

                Box(
                    modifier = Modifier.weight(0.4f),
                    contentAlignment = Alignment.Center
                ) {
                    Row(horizontalArrangement = Arrangement.Start) {
                        // The weights 1, 0.8 and 1 total 2.8. In a 280dp row each team column gets
                        // 100dp and the middle column 80dp.
                        Box(modifier = Modifier.weight(1f)) { ShowHomeTeam(gamesItem) }
                        Column(
                            modifier = Modifier.weight(0.8f),
                            verticalArrangement = Arrangement.Top
                        ) {
                            TimeDateMatch(Modifier, gamesItem)

                            // Turns a null broadcaster list into an empty list, so
                            // ShowMatchBroadcasters never receives null.
                            val broadcasters = gamesItem.broadcasters?.takeIf { it.isNotEmpty() } ?: emptyList()
                            val themeType = Theme.currentTheme

                            ShowMatchBroadcasters(
                                broadcasters = broadcasters,
                                modifier = Modifier.padding(bottom = Theme.spacings.small),
                                logoType = if (gamesItem.isMatchLive()) {
                                    if (themeType == ThemeMode.LIGHT) LogoType.WHITE else LogoType.GENERIC
                                } else {
                                    if (themeType == ThemeMode.LIGHT) LogoType.GENERIC else LogoType.WHITE
                                }
                            )
                        }
                        Box(modifier = Modifier.weight(1f)) { ShowAwayTeam(gamesItem) }
                    }
                }

                // The footer passes onGameClick through, so its buttons can open the game without
                // going through the card's enabledLayout check.
                Box(contentAlignment = Alignment.BottomCenter) {
                    Column(
                        modifier = Modifier.padding(bottom = Theme.spacings.medium),
                        verticalArrangement = Arrangement.Top
                    ) { ShowButtonsFooter(gamesItem, ticketing, config, buttons, onGameClick) }
                }
            }
        }
    }
}

@Composable
fun ShowHomeTeam(gamesItem: GamesItem) {
    // Uses the short form of the team name. The colour is the shared TEAM_TEXT token, so the home
    // and away sides always match.
    val homeTeam = gamesItem.homeTeam
    val logoUrl = homeTeam.getLogoUrl()
    val name = homeTeam.getNameByLength(NameLength.SHORT)
    val colorHexa = gamesItem.textColorMatch(CardColorToken.TEAM_TEXT)
    displayTeams(logoUrl, name, colorHexa)
}

@Composable
fun ShowAwayTeam(gamesItem: GamesItem) {
    // Mirrors ShowHomeTeam for the away side, with the same name length and colour token.
    val awayTeam = gamesItem.awayTeam
    val logoUrl = awayTeam.getLogoUrl()
    val name = awayTeam.getNameByLength(NameLength.SHORT)
    val colorHexa = gamesItem.textColorMatch(CardColorToken.TEAM_TEXT)
    displayTeams(logoUrl, name, colorHexa)
}

/**
 * hiltViewModel() returns one instance per ViewModelStoreOwner, so every header on the same screen
 * shares it. That is why the venue data is stored in maps keyed by game id rather than in single
 * fields.
 */
@Composable
fun ShowHeaderInfoGame(
    gamesItem: GamesItem,
    onStadiumClick: (String) -> Unit,
    headerViewModel: HeaderInfoGamesViewModel = hiltViewModel()
) {
    // Keyed on the game id, so the venue lookup runs when this header enters composition and
    // again whenever a different game reaches the same slot.
    LaunchedEffect(gamesItem.id) {
        headerViewModel.getVenueIds(gamesItem)
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Theme.spacings.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceAround
    ) {
        // Builds a single line such as "League · Week 3" from the competition and gameweek names.
        val info = "${gamesItem.competition.name} · ${gamesItem.gameweek.name}"
        val color = gamesItem.textColorMatch(CardColorToken.COMPETITION_TEXT)

        TextHeader(
            style = Theme.typography.text10bUppercase,
            text = info,
            color = color
        )

        val venueName = headerViewModel.venueNames[gamesItem.id]
        val venueAddress = headerViewModel.venueAddresses[gamesItem.id]

        // The venue row appears only when an address exists. A row with an address but no name
        // shows no chevron and ignores taps.
        if (!venueAddress.isNullOrEmpty()) {
            Row(
                modifier = Modifier
                    .clickable {
                        // The name is looked up again at tap time instead of reusing venueName.
                        // The ?: "" fallback is never used because emptiness has just been
                        // checked.
                        val name = headerViewModel.venueNames[gamesItem.id]
                        if (!name.isNullOrEmpty()) {
                            onStadiumClick(headerViewModel.venueNames[gamesItem.id] ?: "")
                        }
                    },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                val color = gamesItem.textColorMatch(CardColorToken.VENUE_TEXT)
                TextHeader(text = headerViewModel.venueAddresses[gamesItem.id] ?: "", color = color)

                // The chevron shows under the same non-empty-name condition as the tap handler, so
                // it appears only when tapping will call onStadiumClick.
                if (!venueName.isNullOrEmpty()) {
                    Icon(
                        painter = painterResource(
                            id = getIconResourceId(
                                "chevron_right",
                                Theme.objectStyle.iconType
                            )
                        ),
                        contentDescription = "ArrowForward",
                        modifier = Modifier.size(18.dp),
                        tint = gamesItem.textColorMatch(CardColorToken.VENUE_TEXT)
                    )
                }
            }
        }
    }
}

/**
 * Fixes each team block at 94dp tall with a 56dp logo. Both sides keep the same height however
 * long the names are, and a name beyond two lines is ellipsized.
 */
@Composable
fun displayTeams(logo: String?, name: String, color: Color) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(94.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null logo becomes an empty URL string, and the theme's shield image is supplied as the
        // placeholder.
        loadGifImage(
            url = logo ?: "",
            modifier = Modifier.size(56.dp),
            contentScale = ContentScale.Fit,
            placeholder = getPlaceholderShieldByTheme()
        )
        Text(
            text = name,
            color = color,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = Theme.typography.text10bUppercase
        )
    }
}

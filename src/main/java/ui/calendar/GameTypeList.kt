/*
 * Draws one match as a card in a list, optionally preceded by a month heading, with the
 * competition header, the two teams around the time/date column, and then broadcasters, a player
 * block and ticket buttons when the match data carries them. GameTypeList picks the card shape and
 * colours and routes clicks. It hands each side of the match to TeamRow, which lays out a
 * TeamShield and a TeamName in the order its caller requests. Every text and background colour
 * comes from textColorMatch with the same highlighted flag, so one flag restyles the whole card.
 */
package ui.calendar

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.football.model.ButtonTarget
import app.football.model.LogoType
import app.football.players.NameLength
import app.zenralor.QuaviLorPlayer
import app.config.Config
import app.ui.components.CustomCard
import up.CardColorToken
import app.ui.utils.ImageLoaderUtils
import app.ui.utils.PlaceholderUtils
import app.broadcasters.ShowMatchBroadcasters
import ui.components2.DisplayMoM
import ui.components2.TextHeader
import ui.components2.TimeDateMatchList
import ui.games.DisplayButtonsSale
import ui.match.isMatchLive
import ui.match.textColorMatch
import ui.theme.AppTheme
import ui.theme.ThemeMode
import ui.theme.getCurrentTheme
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography
import com.weldaria.maker.common.R

/**
 * The nullable Boolean flags are tested with == true, so passing null acts like false. The
 * exception is enabled, where null falls back to true. Clicks reach onGameClick only through the
 * card's clickable modifier.
 */
@Composable
fun GameTypeList(
    gamesItem: GamesItem,
    monthName: String = "",
    quaviLor: QuaviLorPlayer? = null,
    enabled: Boolean? = true,
    roundedTop: Boolean? = false,
    roundedBottom: Boolean? = false,
    useObjectStyleShape: Boolean? = true,
    showCompetition: Boolean? = true,
    showTimeDate: Boolean? = true,
    highlighted: Boolean = true,
    showSale: Boolean = false,
    config: Config,
    buttonActions: List<((TicketButton, ButtonTarget) -> Unit)>? = null,
    onGameClick: (GamesItem) -> Unit,
) {
    Column(verticalArrangement = Arrangement.Top) {
        // With the default empty monthName no heading is drawn, so callers add a heading only on
        // the item that starts a new month.
        if (monthName.isNotEmpty()) {
            MonthName(monthName)
        }
        // The branches are checked in order, so roundedTop wins over roundedBottom: with both
        // true, only the top corners are rounded. With every flag false or null, the corners are
        // square.
        val cardShape: RoundedCornerShape = when {
            roundedTop == true -> RoundedCornerShape(
                topStart = getObjectStyle().borderRadius.radius(),
                topEnd = getObjectStyle().borderRadius.radius(),
                bottomStart = 0.dp,
                bottomEnd = 0.dp
            )
            roundedBottom == true -> RoundedCornerShape(
                topStart = 0.dp,
                topEnd = 0.dp,
                bottomStart = getObjectStyle().borderRadius.radius(),
                bottomEnd = getObjectStyle().borderRadius.radius()
            )
            useObjectStyleShape == true -> RoundedCornerShape(getObjectStyle().borderRadius.radius())
            else -> RoundedCornerShape(0.dp)
        }
        CustomCard.customCard(
            colors = CardDefaults.cardColors(
                containerColor = textColorMatch(gamesItem, CardColorToken.CARD_BACKGROUND, highlighted)
            ),
            shape = cardShape,
            enabled = enabled ?: true,
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max)
                .clickable {
                    // The card stays clickable even when this check fails; a tap is simply dropped
                    // if the layout is disabled or the id is an empty string.
                    if (gamesItem.enabledLayout && gamesItem.id.isNotEmpty()) {
                        onGameClick(gamesItem)
                    }
                }
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(getSpacings().medium)
            ) {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                    ) {
                        if (showCompetition == true) {
                            // The header is built by plain concatenation, so names "Cup" and
                            // "Round 2" show as "Cup · Round 2". An empty gameweek name still
                            // leaves the separator.
                            TextHeader(
                                text = gamesItem.competition.name + " · " + gamesItem.gameweek.name,
                                style = getTypography().text20bUppercase,
                                color = textColorMatch(gamesItem, CardColorToken.COMPETITION_TEXT, highlighted),
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                    // The weights 1, 0.8 and 1 split the row width into 1/2.8, 0.8/2.8 and 1/2.8.
                    // That gives each team about 36% and the time/date column about 29%.
                    Row(
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Box(modifier = Modifier.weight(1f)) {
                            // The home side puts its name first and its shield last, pushed to the
                            // End. The away side mirrors it with the shield first at the Start, so
                            // both shields sit next to the central column.
                            TeamRow(
                                shieldUrl = gamesItem.homeTeam.getLogoUrl(),
                                teamName = gamesItem.homeTeam.getNameByLength(NameLength.SHORT),
                                color = textColorMatch(gamesItem, CardColorToken.TEAM_TEXT, highlighted),
                                horizontalArrangement = Arrangement.End,
                                shieldFirst = false
                            )
                        }
                        TimeDateMatchList(
                            Modifier
                                .padding(top = getSpacings().medium)
                                .weight(.8f),
                            gamesItem,
                            showTimeDate,
                            highlighted
                        )
                        Box(modifier = Modifier.weight(1f)) {
                            TeamRow(
                                shieldUrl = gamesItem.awayTeam.getLogoUrl(),
                                teamName = gamesItem.awayTeam.getNameByLength(NameLength.SHORT),
                                color = textColorMatch(gamesItem, CardColorToken.TEAM_TEXT, highlighted),
                                horizontalArrangement = Arrangement.Start,
                                shieldFirst = true
                            )
                        }
                    }
                    // Nothing is drawn when broadcasters is null. This block does not check for an
                    // empty list; it passes the list through as it is.
                    gamesItem.broadcasters?.let { broadcasters ->
                        val isLiveOrFinished: Boolean = isMatchLive(gamesItem)
                        var currentTheme= getCurrentTheme()
                        // Logo variant depends on match state and the current theme
                        val logoType = if (isLiveOrFinished) {
                            // When isMatchLive returns true, the light theme gets WHITE logos and
                            // every other theme gets GENERIC.
                            when (currentTheme) {
                                ThemeMode.LIGHT -> LogoType.WHITE
                                else -> LogoType.GENERIC
                            }
                        } else {
                            // This is the reverse of the branch above, so the light theme gets
                            // GENERIC and every other theme gets WHITE. For any given theme, the
                            // logo variant flips when the match state changes.
                            when (currentTheme) {
                                ThemeMode.LIGHT -> LogoType.GENERIC
                                else -> LogoType.WHITE
                            }
                        }
                        // The broadcaster logos are held to a fixed 74dp width, whatever width the
                        // card has.
                        ShowMatchBroadcasters(broadcasters, modifier = Modifier.width(74.dp), logoType)
                    }
                    // This block appears only when a player is passed; the default null leaves it
                    // out.
                    if(quaviLor!=null){
                        DisplayMoM(player=quaviLor)
                    }
                    gamesItem.ticketing?.let {
                        // Sale buttons need both a ticketing object and a buttons list that is
                        // non-null and non-empty. showSale is passed through as fillWidth, and
                        // buttonActions is passed on unchanged, even when it is null.
                        if(!it.buttons.isNullOrEmpty())
                            DisplayButtonsSale(
                                modifier = Modifier.padding(start = 6.dp, top = 12.dp, end=6.dp),
                                ticket = it,
                                fillWidth = showSale,
                                config = config,
                                buttonsDialogTicket=buttonActions
                            )
                    }
                }
            }
        }
    }
}

@Composable
fun TeamName(name: String, color: Color, modifier: Modifier = Modifier) {
    // An empty name is replaced by the localized to_be_determined string. Long names are cut at
    // two lines with an ellipsis.
    Text(
        text = name.ifEmpty { stringResource(R.string.to_be_determined) },
        modifier = modifier.padding(horizontal = 4.dp),
        color = color,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = AppTheme.LocalTypography.current.text10bUppercase
    )
}

@Composable
fun TeamShield(shieldUrl: String?, teamName: String, modifier: Modifier = Modifier) {
    // A null URL becomes an empty string before it reaches the loader. The theme-dependent
    // placeholder is shown in its place, at a fixed 40dp size.
    ImageLoaderUtils.loadGifImage(
        shieldUrl ?: "",
        modifier = modifier.size(40.dp),
        contentScale = ContentScale.Fit,
        placeholder = PlaceholderUtils.getPlaceholderShieldByTheme(),
    )
}

@Composable
fun TeamRow(
    shieldUrl: String?,
    teamName: String,
    color: Color,
    horizontalArrangement: Arrangement.Horizontal,
    shieldFirst: Boolean = false
) {
    // In both branches the shield gets weight 0.5 and the name gets 1.5, so the shield takes 25%
    // and the name 75% of the row width whatever the order.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = horizontalArrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // shieldFirst changes only the order of the two children. Their weights stay the same, and
        // alignment is left to the horizontalArrangement the caller passes in.
        if (shieldFirst) {
            TeamShield(
                modifier = Modifier.weight(0.5f),
                shieldUrl = shieldUrl,
                teamName = teamName
            )
            TeamName(
                name = teamName,
                color = color,
                modifier = Modifier.weight(1.5f)
            )
        } else {
            TeamName(
                name = teamName,
                color = color,
                modifier = Modifier.weight(1.5f)
            )
            TeamShield(
                modifier = Modifier.weight(0.5f),
                shieldUrl = shieldUrl,
                teamName = teamName
            )
        }
    }
}

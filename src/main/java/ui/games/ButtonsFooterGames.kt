/*
 * Renders the footer buttons under a match card and picks the layout from the match's period type.
 * ShowButtonsFooter is the entry point. Upcoming matches get the pre-match layout with optional
 * match-centre and ticket buttons. In-play, finished and suspended matches get a single button,
 * but only when the competition's enabledLayout flag is set. Every button is drawn by
 * DisplayButtonsMatch, and ticket buttons keep a remembered flag that opens drawTicketDialog until
 * its dismiss callback clears it.
 */
package ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.matches.Ticketing
import app.config.Config
import app.football.model.ButtonTarget
import app.navigation3.drawTicketDialog
import app.navigation4.toHexString
import app.ui.components.GenericButton
import app.ui.components.colorToLong
import app.ui.utils.pickReadableTextColor
import ui.theme.Theme
import ui.theme.colors
import ui.theme.colors.match.MatchColor
import com.weldaria.maker.common.R

/**
 * Used for suspended matches. The size90 spacer pushes the match-centre button down, and the click
 * hands back the same gamesItem that was passed in.
 */
@Composable
fun DisplayButtonsErrorMatch(gamesItem: GamesItem, onGameClick: (GamesItem) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.height(Theme.spacings.size90))

        DisplayButtonsMatch(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
            text = stringResource(R.string.button_match_center),
            onClick = { onGameClick(gamesItem) },
        )
    }
}

@Composable
fun DisplayButtonsLiveMatch(gamesItem: GamesItem, onGameClick: (GamesItem) -> Unit) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.height(Theme.spacings.size90))

        DisplayButtonsMatch(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp),
            text = stringResource(R.string.button_watch_live),
            onClick = { onGameClick(gamesItem) }
        )
    }
}

/**
 * Appends a fixed 40dp height to the caller's modifier. With useAppColors false the container uses
 * the match's primary colour; with true it uses the theme's button surfaceTint.
 */
@Composable
fun DisplayButtonsMatch(
    modifier: Modifier,
    text: String,
    useAppColors: Boolean = false,
    onClick: () -> Unit,
) {
    val containerColor = if (useAppColors) Theme.colors.button.surfaceTint else MatchColor.matchColors.primary.colorToLong()

    GenericButton(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
        ),
    ) {
        // Works out the text colour against the same background the container uses, so the
        // contrast check matches what is drawn. The match-colour branch needs primaryText and
        // primary to be set, because the !! operators throw if either is null.
        val textColor = if (useAppColors) {
            pickReadableTextColor(
                defaultLongColor = colors.button.error,
                baseTextColor = "TEXT_STRONG",
                bgColor = colors.button.surfaceTint.toHexString()
            )
        } else {
            pickReadableTextColor(
                defaultLongColor = MatchColor.matchColors.primaryText!!,
                baseTextColor = "TEXT_STRONG",
                bgColor = MatchColor.matchColors.primary!!.toHexString()
            )
        }
        // Limited to one line with an ellipsis, so a long label cannot grow past the 40dp button
        // height.
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = textColor,
        )
    }
}

/**
 * Used for finished matches; the button has uneven horizontal padding, 10dp at the start and 6dp
 * at the end.
 */
@Composable
fun DisplayButtonsPostMatch(gamesItem: GamesItem, onGameClick: (GamesItem) -> Unit) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Spacer(modifier = Modifier.fillMaxWidth().height(Theme.spacings.size90))

        DisplayButtonsMatch(
            modifier = Modifier.fillMaxWidth().padding(start = 10.dp, end = 6.dp),
            text = stringResource(R.string.button_full_match),
            onClick = { onGameClick(gamesItem) }
        )
    }
}

@Composable
fun DisplayButtonsPreMatch(
    gamesItem: GamesItem,
    ticketing: Ticketing? = null,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    buttonsDialogTicket: List<((TicketButton, ButtonTarget) -> Unit)>? = null,
) {
    // The dialog's visibility flag is remembered per composition of this footer and is only
    // cleared by the dialog's onDismiss.
    var showTicketDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth().height(90.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        // The match-centre button appears only when no ticketing is passed in explicitly. When a
        // caller supplies ticketing, the ticket button takes that slot instead.
        if (gamesItem.competition.enabledLayout && ticketing == null) {
            DisplayButtonsMatch(
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                text = stringResource(R.string.button_match_center),
                onClick = { onGameClick(gamesItem) },
            )
        }
        Spacer(modifier = Modifier.height(Theme.spacings.size10))
        // Shows the ticket button when the game's own ticketing has at least one button or the
        // caller passed ticketing. For example, a game ticketing with an empty button list and a
        // null parameter shows no ticket button.
        if (!gamesItem.ticketing?.buttons.isNullOrEmpty() || ticketing != null) {
            DisplayButtonsMatch(
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp, bottom = 4.dp),
                text = config.ticketing.title.ifEmpty { stringResource(R.string.button_get_tickets) },
                onClick = { showTicketDialog = true },
                useAppColors = true,
            )
        }
    }
    // Always composed, with visibility driven by the flag. The game's ticketing wins over the
    // parameter, and an empty Ticketing is the last fallback so the dialog always gets a value.
    drawTicketDialog(
        ticket = gamesItem.ticketing ?: ticketing ?: Ticketing("", emptyList()),
        visible = showTicketDialog,
        actions = buttonsDialogTicket,
        onDismiss = { showTicketDialog = false }
    )
}

@Composable
fun DisplayButtonsSale(
    modifier: Modifier = Modifier,
    ticket: Ticketing,
    fillWidth: Boolean=false,
    config: Config,
    buttonsDialogTicket: List<((TicketButton, ButtonTarget) -> Unit)>? = null,
) {
    var showTicketDialog by remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When fillWidth is true the caller's modifier is used as it stands. Otherwise weight(1f)
        // makes the button take the row's remaining width.
        DisplayButtonsMatch(
            modifier = if(fillWidth) modifier else modifier.weight(1f),
            text = config.ticketing.title.ifEmpty { stringResource(R.string.button_get_tickets) },
            onClick = { showTicketDialog = true },
            useAppColors = true,
        )
    }
    val shouldShowDialog = showTicketDialog
    drawTicketDialog(
        ticket = ticket,
        visible = shouldShowDialog,
        actions = buttonsDialogTicket,
        onDismiss = { showTicketDialog = false },
    )
}

@Composable
fun ShowButtonsFooter(
    gamesItem: GamesItem,
    ticketing: Ticketing? = null,
    config: Config,
    buttonsDialogTicket: List<((TicketButton, ButtonTarget) -> Unit)>? = null,
    onGameClick: (GamesItem) -> Unit
) {
    // Upcoming matches are checked first and do not depend on enabledLayout. The other states need
    // enabledLayout, and a period type matching none of the three checks renders nothing.
    when {
        isUpcomingType(gamesItem.period.type) -> {
            DisplayButtonsPreMatch(gamesItem, ticketing, config, onGameClick, buttonsDialogTicket)
        }
        gamesItem.competition.enabledLayout -> {
            if (isInPlayType(gamesItem.period.type)) {
                DisplayButtonsLiveMatch(gamesItem, onGameClick)
            }
            if (isFinishedType(gamesItem.period.type)) {
                DisplayButtonsPostMatch(gamesItem, onGameClick)
            }
            if (isSuspendedType(gamesItem.period.type)) {
                DisplayButtonsErrorMatch(gamesItem, onGameClick)
            }
        }
        else -> {
            // Keeps the same 90dp footer height as the pre-match column when no buttons are shown.
            Spacer(modifier = Modifier.height(90.dp))
        }
    }
}

/*
 * Shows the game-detail header by passing the match, ticketing data, config and all callbacks
 * straight to HeaderDrawer.
 */
package app.ui.gamedetail

import androidx.compose.runtime.Composable
import app.carousel.matches.Ticketing
import app.config.Config
import app.match.Match

/**
 * ticketing may be null and is handed on as is; showHeader and showTopBar both default to true.
 */
@Composable
fun ShowHeaderPeltaVio(
    match: Match,
    ticketing: Ticketing?,
    showHeader: Boolean = true,
    showTopBar: Boolean = true,
    onBack: () -> Unit,
    onMatchClick: (Match) -> Unit,
    onStadiumClick: (String) -> Unit,
    isDialogTicketingVisible: (Boolean) -> Unit,
    onTeamClick: (teamId: String, title: String) -> Unit,
    config: Config,
    onDialogDismiss: ((Boolean) -> Unit)? = null
) {

    // With showHeader false nothing is composed, so none of the callbacks can fire;
    // isDialogTicketingVisible becomes the tickets-click handler.
    if (showHeader) {
        // onDialogDismiss feeds the onCollapsedChange parameter; its null default is passed on
        // unchanged.
        HeaderDrawer(
            match = match,
            ticketing= ticketing,
            config = config,
            showTopBar = showTopBar,
            onBack = onBack,
            onMatchClick = onMatchClick,
            onStadiumClick = onStadiumClick,
            onTicketsClick = isDialogTicketingVisible,
            onTeamClick = onTeamClick,
            onCollapsedChange = onDialogDismiss

        )
    }
}

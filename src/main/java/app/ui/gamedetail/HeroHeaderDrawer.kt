package app.ui.gamedetail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.carousel.matches.Ticketing
import app.config.Config
import app.match.Match

/**
 * The match header as a hero item or a page draws it: a page shows the top bar with its back
 * action; a hero shows the compact header with the hero ticket button and a view-details button
 * (onClick); variant C sets the content on a panel over the wallpaper. The ticket button reports
 * through resetHeroState (true: show the ticket dialog).
 */
@Composable
fun drawHeader(
    detailMatchGame: Match,
    ticketing: Ticketing?,
    config: Config,
    isPage: Boolean,
    isHero: Boolean,
    isListVariantC: Boolean = false,
    modifier: Modifier = Modifier,
    action: () -> Unit,
    onClick: (Match) -> Unit,
    onStadiumClick: (String) -> Unit,
    resetHeroState: (Boolean) -> Unit,
    onTeamCompetitionClick: (String, String) -> Unit,
) {
    HeaderDrawer(
        match = detailMatchGame,
        ticketing = ticketing,
        config = config,
        showTopBar = isPage,
        isSticky = isHero,
        withBackground = isListVariantC,
        modifier = modifier,
        onBack = action,
        onMatchClick = onClick,
        onStadiumClick = onStadiumClick,
        onTicketsClick = resetHeroState,
        onTeamClick = onTeamCompetitionClick,
    )
}

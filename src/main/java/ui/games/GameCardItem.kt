/*
 * Places one game card in a lazy list by handing the game, the config and every click handler
 * unchanged to GamesItemDrawer. The only thing it adds is the width modifier.
 */
package ui.games

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.config.Config
import app.football.model.ButtonTarget

/**
 * Draws the game at a fixed 315 dp width.
 */
@Composable
fun LazyItemScope.GameCardItem(
    game: GamesItem,
    config: Config,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
    onGameClick: ((GamesItem) -> Unit),
    onStadiumClick: ((String) -> Unit)
){
    // The ticket handlers go through as `buttons`, so GamesItemDrawer decides how they pair with
    // each ticket button.
    GamesItemDrawer(
        modifier = Modifier.width(315.dp),
        gamesItem = game,
        config = config,
        buttons = onTicketButtonClicks,
        onGameClick = onGameClick,
        onStadiumClick = onStadiumClick
    )
}

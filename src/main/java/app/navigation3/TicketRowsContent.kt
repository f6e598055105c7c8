/*
 * Supplies the item content for a horizontal lazy row of ticketing cards, adding one game card for
 * each ticket entry in the model. It forwards the same config, button callbacks and click handlers
 * to every card.
 */
package app.navigation3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.Config
import app.football.model.ButtonTarget
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.matches.TicketsData
import ui.games.GamesItemDrawer

/**
 * Because it is itself a function of LazyListScope, an instance can be passed directly as a
 * LazyRow content block.
 */
class TicketRowsContent(
    private val model: TicketsData,
    private val config: Config,
    private val actions: List<(TicketButton, ButtonTarget) -> Unit>,
    private val onGameClick: (GamesItem) -> Unit,
    private val onStadiumClick: (String) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Each entry in model.data produces one card of fixed 315 dp width, drawn from that
        // entry's game and ticketing parts.
        scope.items(model.data) { item ->
            GamesItemDrawer(
                modifier = Modifier.width(315.dp),
                gamesItem = item.game,
                ticketing = item.ticketing,
                config = config,
                buttons = actions,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick
            )
        }
    }
}

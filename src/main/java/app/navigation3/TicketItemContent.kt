/*
 * Renders one game card of a lazy list. The instance is invoked with an item index, looks up that
 * GamesWithTickets and draws it at a fixed 315dp width with the shared styles and callbacks.
 */
package app.navigation3

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesWithTickets
import app.carousel.matches.TicketButton
import app.config.Config
import app.football.model.ButtonTarget
import ui.games.drawGamesItem

class TicketItemContent(
    private val items: List<GamesWithTickets>,
    private val styles: Config,
    private val actions: List<(TicketButton, ButtonTarget) -> Unit>,
    private val onEdit: (Any?) -> Any?,
    private val onRemove: (Any?) -> Any?,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must lie within items, since an out-of-range index throws
        // IndexOutOfBoundsException.
        val game = items[index]
        drawGamesItem(
            game.game,
            itemWidth = Modifier.width(315.dp),
            ticketing = game.ticketing,
            styles = styles,
            actions = actions,
            onEdit = onEdit,
            onRemove = onRemove,
        )
    }
}

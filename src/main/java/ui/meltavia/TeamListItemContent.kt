/*
 * Turns a list of players into a lazy-list item renderer that draws the player at the given index
 * as an unselected row and forwards clicks to onItemContent.
 */
package ui.meltavia

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.football.players.CardType
import app.football.players.Player2

internal class TeamListItemContent(val items: List<Player2>, val colors: CardType, val onItemContent: (Player2?) -> (Unit)) {
    @androidx.compose.runtime.Composable
    operator fun invoke(
        lazy: LazyItemScope,
        index: Int
        ) {
        // index must lie within items.
        PlayerRowItem(meltaViaVariant = colors, player = items[index], isSelected = false, onPlayerClick = onItemContent)
    }
}

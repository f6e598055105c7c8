/*
 * Draws one player from a list as a grid cell. The card composable is chosen by the layout type
 * held in the instance. The grid calls it with each cell's index, and the click handler is passed
 * straight to the card.
 */
package io.squad

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.football.model.PlayersListCard
import app.player.ui.RugbyPlayerB
import app.player.ui.RugbyPlayerCard
import app.player.ui.RugbyPlayerViews
import app.rugby.position.Player2

class TabContentItems(
    val type: PlayersListCard,
    val items: List<Player2>,
    val onTabClick: (Player2) -> Unit,
)  {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // Types A, B and C each map to a different card, and any other value draws nothing, so the
        // cell stays empty.
        when (type) {
            PlayersListCard.A ->{
                // The index must be within items, or items[index] throws.
                RugbyPlayerViews.playerCard (
                 player =   items[index],
                 onPlayerClick = onTabClick,
                )
            }
            PlayersListCard.B ->{
                RugbyPlayerB (
                 player =   items[index],
                 onPlayerClick = onTabClick,
                )
            }

            PlayersListCard.C ->
            {
                RugbyPlayerCard (
                 player=    items[index],
                 onPlayerClick = onTabClick,
                )
            }

            else -> {}
        }

    }
}

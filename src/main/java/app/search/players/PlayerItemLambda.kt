/*
 * Draws the grid cell at index from a non-paged search result list, rendering that player.
 */
package app.search.players

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import model.RadioStream
import search.SearchItemList

class PlayerItemLambda(val players: SearchItemList<RadioStream>, val onPlayerClick: (RadioStream) -> Unit) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        // There is no null or type check, so the entry is drawn as-is and index must be valid for
        // players.data.
        players
            .data[index]
            .let { DisplayPlayerSearch(it, onPlayerClick) }
    }
}

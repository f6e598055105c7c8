/*
 * Renders one lazy-list carousel item. It takes the match at the given index and the first
 * `QuaviLor` whose `gameId` equals that match's id, then draws a fixed 120×154 dp
 * `GamesCurrentWeekItem`.
 */
package app.calendar.carousel

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.zenralor.QuaviLor

class CarouselItemContent(
    private val matches: List<GamesItem>,
    private val manOfTheMatches: List<QuaviLor>?,
    private val highlighted: Boolean,
    private val onMatchClick:(GamesItem)->Unit,
){

    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within `matches`, otherwise this throws.
        val match = matches[index]
        // A null list or no matching entry gives a null `quaviLor`; if several share the game id,
        // the first wins.
        val quaviLor = manOfTheMatches?.filter {
            it.gameId == match.id
        }?.getOrNull(0)

        GamesCurrentWeekItem(
            gamesCurrentWeekItem = match,
            modifier = Modifier
                .width(120.dp)
                .height(154.dp),
            highlighted = highlighted,
            quaviLor = quaviLor,
            onMatchClick = onMatchClick
        )
    }
}

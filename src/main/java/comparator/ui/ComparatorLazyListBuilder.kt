/*
 * Fills a LazyListScope with comparator rows of three items each. When playersMode is true it
 * lists teams; otherwise it lists players. A null list adds no items, and an empty list adds a
 * single placeholder item.
 */
package comparator.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.football.players.Player2
import app.football.players.Team
import kotlinx.coroutines.CoroutineScope

class ComparatorLazyListBuilder(
    val playersMode: Boolean,
    val teams: List<Team>?,
    val players: List<Player2>?,
    val queryState: MutableState<String>,
    val coroutineScope: CoroutineScope
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        if (playersMode) {
            val teams = teams

            if (teams != null) {
                if (teams.isNotEmpty()) {
                    // chunked(3) sets the row count: seven teams become rows of 3, 3 and 1, so the
                    // list gets three items.
                    val chunkedItems = teams.chunked(3)
                    p1.items(count = chunkedItems.size,
                        key = null,
                        contentType = { null }) { index ->

                        val item = ComparatorRowItem(
                            items = ArrayList(chunkedItems),
                            selectedState = queryState,
                            coroutineScope = coroutineScope
                        )

                        // The row composable receives every chunk and picks its own by this index,
                        // which always stays below chunkedItems.size.
                        item.invoke(this, index)
                    }
                } else {
                    p1.item(null, null, ComparatorListPlaceholders.NullLambda)
                }
            }

        } else {
            val players = players

            if (players != null) {
                if (players.isNotEmpty()) {
                    // Players use the same layout: ten players give rows of 3, 3, 3 and 1.
                    val chunkedItems = players.chunked(3)
                    p1.items(count = chunkedItems.size,
                        key = null,
                        contentType = { null }) { index ->

                        val item = ComparatorRowItem2(
                            items = ArrayList(chunkedItems),
                            selectedState = queryState,
                            coroutineScope = coroutineScope
                        )

                        item.invoke(this, index)
                    }

                } else {
                    // An empty player list shows its own placeholder, which differs from the one
                    // used for teams.
                    p1.item(null, null, ComparatorListPlaceholders.NullResultFunction)
                }
            }
        }
    }
}

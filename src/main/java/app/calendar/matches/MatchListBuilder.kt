/*
 * Builds the lazy list content for a match collection, with one row per element of its data, each
 * drawn by MatchItemContent.
 */
package app.calendar.matches

import androidx.compose.foundation.lazy.LazyListScope
import app.matches.MatchList as CalendarVariant
import app.carousel.matches.GamesDataInfo
import app.carousel.matches.GamesItem

internal class MatchListBuilder(
    private val matchCollection: GamesDataInfo,
    private val viewModel: CalendarCompetitionMatchesViewModel,
    private val viewMode: CalendarVariant,
    private val onMatchClick: Function1<GamesItem, Unit>
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val items = this.matchCollection.data
        // The key is null, so rows get positional default keys. The third argument is the
        // content-type lambda, which through NullItemKeyFunction gives every row a null content
        // type.
        scope.items(items.size, null, IndexedKeyFunction(NullItemKeyFunction ,items)) {
            MatchItemContent(items, viewModel, viewMode, onMatchClick, it)
        }
    }
}

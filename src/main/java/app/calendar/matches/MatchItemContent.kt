/*
 * Renders one lazy-list row: it takes the match at the index and picks a winner from the view
 * model's quaviLor data. A Right result supplies the winnerPlayer of the first entry whose gameId
 * equals the match id. A Left result, or no matching entry, passes null to ShowGame instead.
 */
package app.calendar.matches

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.matches.MatchList as CalendarVariant
import app.carousel.matches.GamesItem
import app.either.Either

@Composable
internal fun LazyItemScope.MatchItemContent(
    matches: List<GamesItem>,
    viewModel: CalendarCompetitionMatchesViewModel,
    viewMode: CalendarVariant,
    onMatchClick: Function1<GamesItem, Unit>,
    index: Int
) {
    val item = matches[index]
    val context = viewModel.session
    val quaviLorState = viewModel.quaviLorState.value
    when (val quaviLorResult = quaviLorState.data) {
        is Either.Right -> {
            val players = quaviLorResult.value
            val id = item.id
            // For example, match id 7 with entries for games 3 and 7 gives game 7's winnerPlayer,
            // and a null list also yields null.
            val playerId = players?.filter { it.gameId == id }?.firstOrNull()?.winnerPlayer
            ShowGame(viewMode, item, playerId, context.config, onMatchClick)
            return
        }
        is Either.Left -> {
            ShowGame(viewMode, item, null, context.config, onMatchClick)
            return
        }
    }
}

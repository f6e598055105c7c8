/*
 * Renders a single game row of the paged calendar by its index and is meant to be called from a
 * lazy list item block. On the first rendered row it clears the view model's initial-loading flag.
 * It looks up an optional month label for the index in itemKeys and passes the game and session
 * config to ShowGame.
 */
package ui.calendar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.football.model.ButtonTarget
import app.matches.MatchList

class LazyPagedItemsBuilder(
    private val viewModel: CalendarViewModel,
    private val itemKeys: Map<Int, String>,
    private val items: LazyPagingItems<GamesItem>,
    private val listType: MatchList,
    private val onGameClick: (GamesItem) -> Unit,
    private val onStadiumClick: (String) -> Unit,
    private val onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // First time we display the UI, stop loading anymore
        if (viewModel.isLoading.value) {
            // The check means the state is written only once and not again for every later row.
            viewModel.isLoading.value = false
        }

        // Get the key if available
        val key = if (itemKeys.containsKey(index)) itemKeys.getValue(index) else ""

        // Display the item
        items[index]?.let {
            // Reading items[index] also tells Paging to load around this index. A null item, such
            // as a placeholder still loading, draws nothing.
            ShowGame(
                listType,
                it = it,
                monthName = key,
                config = viewModel.session.config,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick,
                onTicketButtonClicks = onTicketButtonClicks
            )
        }
    }
}

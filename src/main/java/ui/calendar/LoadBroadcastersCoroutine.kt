/*
 * Fetches broadcaster data for the games the paged list has loaded so far and stores the result,
 * success or error, in broadcastersState.
 */
package ui.calendar

import androidx.paging.compose.LazyPagingItems
import app.carousel.matches.GamesItem

suspend fun LoadBroadcastersCoroutine(
    items: LazyPagingItems<GamesItem>,
    viewModel: CalendarViewModel
) {
    // Extract game IDs
    val gameIds = items.itemSnapshotList.items.map { it.id }

    // Call the use case
    val result = viewModel.getBroadcastersListUseCase.getBroadcastersList(gameIds)

    // Update state
    viewModel.broadcastersState.value = CalendarViewModel.BroadcastersState(result)
}

/*
 * Draws one calendar module, either as an error view or as a padded, paged list of games. The
 * choice rests on the module's entry in the view model's broadcastersById map. An entry flagged
 * with an error shows ErrorView, whose retry swaps in a new UiErrorPagedState and then refreshes
 * the paging items. Any other case passes the paging items, the empty state and all click
 * callbacks to ShowPagedList.
 */
package ui.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.matches.MatchList
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.state.Module
import app.carousel.state.ModuleEmptyState
import app.error.ui.ErrorView
import app.football.model.ButtonTarget
import app.ui.components.BoxWithPadding
import ui.theme.AppTheme

@Composable
fun CalendarDrawer(
    calendarVariant : MatchList,
    viewModel: CalendarViewModel,
    moduleEmptyState: ModuleEmptyState? = null,
    module: Module,
    paging: LazyPagingItems<GamesItem>,
    onEmptyStateClick: () -> Unit,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
){
    // A module with no entry in the map counts as having no error, so its list is shown.
    val pagedState = viewModel.broadcastersById[module.id]
    if (pagedState != null && pagedState.error) {
        ErrorView(
            error = viewModel.broadcastersById[module.id]?.errorType!!,
        ) {
            // Reset the module's state before retrying the paged load
            viewModel.broadcastersById[module.id] = CalendarViewModel.UiErrorPagedState()
            paging.refresh()
        }
    } else {
        // The horizontal padding is read from the theme's size40 spacing in the current
        // composition.
        BoxWithPadding(
            modifier = Modifier.padding(horizontal = AppTheme.LocalSpacings.current.size40)
        ) {
            ShowPagedList(
                calendarViewModel = viewModel,
                calendarVariant = calendarVariant,
                items = paging,
                emptyState = moduleEmptyState,
                onEmptyStateClick = onEmptyStateClick,
                onTicketButtonClicks = onTicketButtonClicks,
                onGameClick = onGameClick,
                onStadiumClick = onStadiumClick,
            )
        }
    }
}

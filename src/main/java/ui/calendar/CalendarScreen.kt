/*
 * Composes the calendar for one module. It starts the load once and picks a list layout from the
 * module configuration. It renders CalendarDrawer only after CalendarLoadEffect has put a paging
 * flow into viewModel.pagingData, which this screen collects into lazy paging items.
 */
package ui.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.football.model.ButtonTarget
import app.matches.MatchList

@Composable
fun CalendarScreen(
    isLoading: Boolean,
    module: Module,
    metaDataCollection: List<MetadataCollection>,
    viewModel: CalendarViewModel = hiltViewModel(),
    onGameClick: (GamesItem) -> Unit,
    onEmptyStateClick: () -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
) {
    // This stays null until CalendarLoadEffect sets the flow, so nothing is drawn before the first
    // load starts.
    val lazyItems = viewModel.pagingData.collectAsState().value?.collectAsLazyPagingItems()
    val emptyState = module.state?.empty

    // Trigger initial load
    LaunchedEffect(Unit) {
        // Because the key is Unit, the load runs once while this composable stays in composition,
        // and later changes to module or metaDataCollection do not restart it.
        CalendarLoadEffect(viewModel, module, metaDataCollection)
    }

    // Get the appropriate list type
    val listType = remember {
        // An unknown distribution value falls back to MatchList.LIST. Because remember has no
        // keys, the first choice is kept even if the module changes.
        mutableStateOf(
            module.moduleConfig.distribution.let { variant ->
                MatchList.values().find { it.key == variant }
            } ?: MatchList.LIST
        )
    }

    // Show the UI once data is available
    lazyItems?.let { items ->
        CalendarDrawer(
            calendarVariant = listType.value,
            viewModel = viewModel,
            moduleEmptyState = emptyState,
            module = module,
            paging = items,
            onEmptyStateClick = onEmptyStateClick,
            onGameClick = onGameClick,
            onStadiumClick = onStadiumClick,
            onTicketButtonClicks = onTicketButtonClicks
        )
    }
}

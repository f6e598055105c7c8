/*
 * Renders a calendar of paged games with month headers. ShowGame picks a row or card layout for
 * each game from the list variant. ShowPagedList shows a progress bar while the view model's
 * loading flag is set, and an empty state once paging has no items and no more pages. Otherwise it
 * maps the first index of each month to a month name and finds the first game dated today or
 * later. Each row is drawn through LazyPagedItemsBuilder, and the broadcaster load starts only
 * after the last page is in.
 */
package ui.calendar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.state.EmptyStateWidget
import app.carousel.state.ModuleEmptyState
import app.config.Config
import app.either.Either
import app.error.ui.drawEmptyView
import app.football.model.ButtonTarget
import app.matches.MatchList
import app.ui.components.ProgressBarModule
import up.ColorOverridesProvider
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AppLogger
import ui.games.GamesItemDrawer
import app.broadcasters.LayoutHelpers.heightModifier
import ui.match.isMatchLive
import ui.theme.spacings
import ui.theme.typography
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

/**
 * Requires LocalMatchColors to provide a primary text color; the !! throws if it is null.
 */
@Composable
fun MonthName(value: String) {
    Text(
        text = value ,
        modifier = Modifier.padding(top = spacings.medium, bottom = spacings.large),
        color = ColorOverridesProvider.LocalMatchColors.current.primaryText!!,
        style = typography.textStyle
    )
}

/**
 * LIST always draws a row and CARDS always draws a card, both with the ticket actions. MIX draws
 * live games as cards without ticket actions and other games as rows; any other variant draws
 * nothing.
 */
@Composable
fun ShowGame(
    calendarVariant: MatchList,
    it: GamesItem,
    monthName: String,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onTicketButtonClicks: List<((TicketButton, ButtonTarget) -> Unit)>? = null
) {
    val modifier = Modifier.fillMaxWidth()
    when (calendarVariant) {
        MatchList.LIST -> {
            // GameTypeList takes a click with no argument, so the lambda binds the current game.
            GameTypeList(gamesItem = it, monthName = monthName, config = config, buttonActions = onTicketButtonClicks, onGameClick = { onGameClick(it) })
        }

        MatchList.CARDS -> {
            GamesItemDrawer(
                gamesItem = it,
                subtitle = monthName,
                modifier = modifier,
                config = config, buttons = onTicketButtonClicks, onGameClick = onGameClick, onStadiumClick = onStadiumClick
            )
        }

        MatchList.MIX -> {
            if (isMatchLive(it)) {
                GamesItemDrawer(
                    gamesItem = it,
                    subtitle = monthName,
                    modifier = modifier, config = config, onGameClick = onGameClick, onStadiumClick = onStadiumClick
                )
            } else {
                GameTypeList(gamesItem = it, monthName = monthName, config = config, buttonActions = onTicketButtonClicks, onGameClick = { onGameClick(it) })
            }
        }
        else -> {}
    }
}

@Composable
fun ShowPagedList(
    calendarViewModel: CalendarViewModel,
    calendarVariant: MatchList,
    items: LazyPagingItems<GamesItem>,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    onTicketButtonClicks: List<((TicketButton, ButtonTarget) -> Unit)>,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
) {


    // Remembered across recompositions so that the LazyColumn and the scroll effect below share
    // one scroll position.
    val listState = rememberLazyListState()
    // Drawn in addition to, not instead of, the empty state or list below, so both can appear in
    // the same pass.
    if (calendarViewModel.isLoading.value ) {
        Column(
            modifier = heightModifier(LocalConfiguration.current.screenHeightDp.toFloat(), Modifier),
            verticalArrangement = Arrangement.Top
        ) {
            ProgressBarModule()
        }
    }
    // While the first page is still loading, itemCount is 0 but endOfPaginationReached is false,
    // so the list branch runs with no rows rather than showing the empty state.
    if (items.itemCount == 0 && items.loadState.append.endOfPaginationReached) {
        // Clearing the flag removes the progress bar on the next recomposition.
        if (calendarViewModel.isLoading.value ) calendarViewModel.isLoading.value = false
        if (emptyState == null) drawEmptyView(stringResource(R.string.no_results_available)) else EmptyStateWidget(emptyState, onClick = onEmptyStateClick)
    } else {
        var scrollIndex = 0


        // Index of the first game of each month, mapped to the capitalized month name
        var monthNames = mutableMapOf<Int, String>()

        // An item that is not loaded or whose date does not parse gets no header, and the scan goes
        // on with the next item.
        try{
            // Both formats use the device locale, so the month name comes out in the device
            // language.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())

            // Each item is compared with the last readable item before it, so a header goes at the
            // first readable item and at every index whose month differs from that item's. For
            // months M, M, M+1 the map becomes {0: M, 2: M+1}; a lone item gets its header too.
            var previousCalendar: GregorianCalendar? = null
            for (i in 0..<items.itemCount) {
                try {
                // A new calendar is built on each pass because previousCalendar keeps a reference
                // to the last one.
                val nextCalendar = GregorianCalendar()
                val nextValue = items[i]
                // A placeholder that is not loaded is null here, so the !! throws and the inner
                // catch skips it.
                val nextDateAsString = nextValue!!.date
                nextCalendar.setTime(inputFormat.parse(nextDateAsString) as Date)
                val isSameMonth = previousCalendar != null &&
                    (nextCalendar.get(GregorianCalendar.MONTH)) == previousCalendar.get(GregorianCalendar.MONTH) &&
                    nextCalendar.get(GregorianCalendar.YEAR) == previousCalendar.get(GregorianCalendar.YEAR)
                // Set only after a parse succeeds, so an unreadable item never becomes the
                // comparison point.
                previousCalendar = nextCalendar

                if (!isSameMonth) {
                    val date =  inputFormat.parse(items[i]!!.date)
                    if (date != null) {
                        var monthName = monthFormat.format(date)
                        // Only the first character is upper-cased, so a lower-case name such as
                        // "mars" becomes "Mars".
                        if (monthName.isNotEmpty())  monthName =
                            monthName[0].toString().uppercase(Locale.ROOT) + monthName.substring(1)
                        monthNames[i] = monthName
                    }
                }
                } catch (e: Throwable) {
                    AppLogger.d(e)
                }
            }
        }catch (e:Throwable){
            AppLogger.d(e)
        }






        // Today's date as yyyy-MM-dd text, compared with the games' date strings below.
        val date = Date()
        val strDateFormat = "yyyy-MM-dd"
        val sdf: DateFormat = SimpleDateFormat(strDateFormat)
        val formattedDateOne = sdf.format(date)
        val year = formattedDateOne.substring(0, 4)
        val month = formattedDateOne.substring(5, 7)
        val day = formattedDateOne.substring(8, 10)
        val dateAfterReplace = "$year-$month-$day"

        // Scroll to the first game played today or later
        try{
            // The snapshot holds null for unloaded placeholders; the !! below then throws and the
            // catch resets the scroll target to the top.
            for (element in items.itemSnapshotList) {

                val itemDate = element!!.date
                // String comparison orders zero-padded yyyy-MM-dd dates correctly. With games
                // dated yesterday, yesterday and today, the loop stops at index 2. If every game
                // is earlier, scrollIndex ends at the snapshot size.
                if (itemDate == dateAfterReplace || itemDate > dateAfterReplace) {
                    break
                }
                scrollIndex++
            }
        }catch (e:Throwable){
            scrollIndex = 0
        }






        val verticalArrangement = Arrangement.spacedBy(spacings.small)
        val contentPadding = PaddingValues(vertical = spacings.small)
        Column(
            modifier = heightModifier(LocalConfiguration.current.screenHeightDp.toFloat(), Modifier),
            verticalArrangement = Arrangement.Top
        ) {
            LazyColumn(
                state = listState,
                contentPadding = contentPadding,
                verticalArrangement = verticalArrangement
            ) {
                // LazyPagedItemsBuilder returns a function, which is applied to the item scope and
                // the row index. The month map decides which rows carry a header.
                items(items.itemCount) {
                    LazyPagedItemsBuilder(
                        viewModel = calendarViewModel,
                        itemKeys = monthNames,
                        items = items,
                        listType = calendarVariant,
                        onGameClick = onGameClick,
                        onStadiumClick = onStadiumClick,
                        onTicketButtonClicks = onTicketButtonClicks
                    )(this, it)
                }

                // Runs each time the LazyColumn content is rebuilt. On Left the items keep
                // whatever broadcasters they already had.
                val broadcasters = calendarViewModel.broadcastersState.value.data
                when (broadcasters) {
                    is Either.Right -> {
                        val bGame = broadcasters.value
                        items.itemSnapshotList.items.forEach { ite ->
                            ite.broadcasters = bGame?.find { r -> r.gameId == ite.id }?.broadcasters
                        }
                    }

                    is Either.Left -> {
                    }
                }
            }
            // Index 0 is already the top, so no scroll is launched for it. The scroll runs again
            // only when the target index changes, and stops when this list leaves the screen.
            if (scrollIndex > 0) {
                LaunchedEffect(scrollIndex) { ScrollToItemEffect(listState, scrollIndex) }
            }
        }
        // Once the last page is loaded, load the data that depends on the full list
        if (items.loadState.append is LoadState.NotLoading && items.loadState.append.endOfPaginationReached  ) {
            // Keyed on itemCount, so the load runs again whenever the final count changes.
            LaunchedEffect(items.itemCount) {
                // Runs in the view model's scope, so the load is tied to the view model's lifetime
                // rather than to this composition.
                calendarViewModel.viewModelScope.launch {
                    LoadBroadcastersCoroutine(items,calendarViewModel)
                }
            }
        }
    }
}

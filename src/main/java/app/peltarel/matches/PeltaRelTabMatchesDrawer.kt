/*
 * Shows a competition's matches, filtered by edition (season), club and matchday, with a modal
 * bottom sheet to pick each filter. The current picks live in local Compose state and are sent to
 * the view model through loadEdition, where the ids "AllClubsId" and "AllGameWeeksId" become null
 * filters. The view model's loading flags and grouped matches decide whether a progress bar, an
 * empty view, nothing, or a lazy list of dated groups is shown. On first composition it loads game
 * weeks (editions without a cup stage only), clubs and matches. When the grouped matches change,
 * it scrolls once to the first date after now.
 */
package app.peltarel.matches

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.error.ui.drawEmptyView
import app.football.model.ButtonTarget
import app.football.players.Team
import app.ui.components.ProgressBarModule
import app.ui.components.TextSelector
import app.ui.utils.resolveTextColor
import bottomsheet.ListModalBottomSheet
import com.weldaria.maker.common.R
import competition.models.EditionsListByCompetition
import ui.match.resolveSecondaryName
import ui.theme.Theme
import app.carousel.matches.Gameweek
import app.carousel.matches.GameWeekRound
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.state.GridConfig
import kotlinx.coroutines.launch

/**
 * Requires editionsByCompetition.data to be non-empty, since the starting edition falls back to
 * first(), which throws on an empty list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelTabMatchesDrawer(
    viewModel: PeltaRelTabMatchesViewModel = hiltViewModel(),
    editionsByCompetition: EditionsListByCompetition,
    gridConfig: GridConfig,
    onMatchClick: (GamesItem) -> Unit,
    buttonActions: List<(TicketButton, ButtonTarget) -> Unit>? = null
) {
    val editions = editionsByCompetition.data
    val configuration = LocalConfiguration.current
    // The context is used for getString inside callbacks and effects, where stringResource cannot
    // be called.
    val context = LocalContext.current
    val scope = androidx.compose.runtime.rememberCoroutineScope()
    // This list state is shared by the LazyColumn and the auto-scroll effect, which moves it with
    // animateScrollToItem.
    val listState = androidx.compose.foundation.lazy.rememberLazyListState()
    // Starts on the first edition whose current flag is true, else the first edition. Plain
    // remember has no keys, so a new editionsByCompetition does not reset it.
    var selectedEdition by remember { mutableStateOf(editions.firstOrNull { it.current == true } ?: editions.first()) }
    // Holds a club id, not a Team. "AllClubsId" means no club filter, and it is used when the view
    // model has no clubs yet.
    val selectedClub = remember { mutableStateOf(viewModel.clubs.value?.firstOrNull()?.id ?: "AllClubsId") }
    // A null value means all matchweeks, and it becomes a null matchday filter in loadEdition.
    val selectedMatchday = remember { mutableStateOf(viewModel.gameWeeks.value?.firstOrNull()) }
    // One sheet state is shared by all three bottom sheets, and skipPartiallyExpanded opens them
    // fully.
    val sheetState = androidx.compose.material3.rememberModalBottomSheetState(
        skipPartiallyExpanded = true
    )
    // The sheet flags use rememberSaveable, so an open sheet survives recreation, while the
    // selected filters above do not.
    val showSelectEditionBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showSelectClubBottomSheet = rememberSaveable { mutableStateOf(false) }
    val showSelectMatchdayBottomSheet = rememberSaveable { mutableStateOf(false) }

    // The Unit key runs this once each time the screen enters composition, using the edition
    // chosen at that moment. The string arguments are the labels for the "all" entries of each
    // list.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        if(!viewModel.hasCupStage(selectedEdition)){
            viewModel.getGameWeeksByEdition(selectedEdition, context.getString(R.string.ch_fixture_all_matchweeks), {})
        }
        viewModel.getClubsByEdition(selectedEdition, context.getString(R.string.ch_fixture_all_clubs), {})
        // Both trailing nulls mean no matchday and no club filter, so every match of the edition
        // is requested.
        viewModel.loadEdition(selectedEdition, viewModel.buildEditionIdFilter(selectedEdition), null, null)
    }

    if (showSelectEditionBottomSheet.value) {
        // The options are season names in the same order as editions, so the index passed to
        // onSelect maps straight back to editions[it].
        ListModalBottomSheet(
            title = stringResource(id = R.string.ch_season),
            options = editions.map { it.season.name },
            selectedText = selectedEdition.season.name,
            onDismiss = {
                if (!it) {
                    // onDismiss receives the sheet's new visibility; a false value means it closed
                    // without a pick, which restores the loading flags.
                    viewModel.showLoadingFlags()
                }
                showSelectEditionBottomSheet.value = it
            },
            onSelect = {
                showSelectEditionBottomSheet.value = false
                viewModel.hideLoadingFlags()
                selectedEdition = editions[it]
                viewModel.clubs.value = listOf(Team.allClubs(context.getString(R.string.ch_fixture_all_clubs)))
                viewModel.resetGameWeeks(context.getString(R.string.ch_fixture_all_matchweeks))
                val newEdition = editions[it]
                scope.launch {
                    // This block runs in a launched coroutine, so the reset of the filters and the
                    // loadEdition call below do not wait for the new game weeks and clubs.
                    // Meanwhile the club list holds only the all-clubs entry set just above.
                    if (!viewModel.hasCupStage(newEdition)) {
                        viewModel.getGameWeeksByEdition(newEdition, context.getString(R.string.ch_fixture_all_matchweeks), {})
                    }
                    viewModel.getClubsByEdition(newEdition, context.getString(R.string.ch_fixture_all_clubs), {})
                }
                selectedClub.value = "AllClubsId"
                selectedMatchday.value = null
                viewModel.loadEdition(selectedEdition, viewModel.buildEditionIdFilter(selectedEdition), null, null)
            },
            sheetState = sheetState
        )
    }
    if (showSelectClubBottomSheet.value) {
        // A null club list opens the sheet with no options rather than skipping it.
        val clubs = viewModel.clubs.value ?: emptyList()
            // The sheet gets the selectedClub state object itself, so it can read the current id.
            // onSelect reloads with both filters, mapping empty or sentinel ids to null; for
            // example, club "AllClubsId" with no matchday sends null, null.
            clubModalBottomSheet(
                clubs = clubs,
                sheetState = sheetState,
                onDismiss = {
                    if (!it) viewModel.showLoadingFlags()
                    showSelectClubBottomSheet.value = it
                },
                selectedClubId = selectedClub,
                onSelect = {
                    viewModel.hideLoadingFlags()
                    selectedClub.value = it
                    viewModel.loadEdition(selectedEdition, viewModel.buildEditionIdFilter(selectedEdition), selectedMatchday.value?.id?.takeIf { it.isNotEmpty() && it != "AllGameWeeksId" }, selectedClub.value.takeIf { it.isNotEmpty() && it != "AllClubsId" })
                }
            )
    }
    if (showSelectMatchdayBottomSheet.value) {
        // Read here because stringResource is composable and cannot be called inside the
        // callbacks.
        val matchdayTitle = stringResource(id = R.string.ch_fixture_matchday)
        // If gameWeeks is null, onSelect builds an "AllGameWeeksId" week, which the takeIf turns
        // into a null matchday filter. Otherwise the chosen week's id is sent unless it is empty
        // or that sentinel.
        ListModalBottomSheet(
            title = matchdayTitle,
            options = viewModel.gameWeeks.value?.map { it.name } ?: emptyList(),
            selectedText = selectedMatchday.value?.name
                ?: context.getString(R.string.ch_fixture_all_matchweeks),
            onDismiss = {
                if (!it) {
                    viewModel.showLoadingFlags()
                }
                showSelectMatchdayBottomSheet.value = it
            },
            onSelect = {
                showSelectMatchdayBottomSheet.value = false
                viewModel.hideLoadingFlags()
                val selectedGameWeek = viewModel.gameWeeks.value?.get(it) ?: Gameweek("AllGameWeeksId", context.getString(R.string.ch_fixture_all_matchweeks), context.getString(R.string.ch_fixture_all_matchweeks), 1, GameWeekRound("", "", "", emptyList()))
                    selectedMatchday.value = selectedGameWeek
                    viewModel.loadEdition(selectedEdition, viewModel.buildEditionIdFilter(selectedEdition), selectedMatchday.value?.id?.takeIf { it.isNotEmpty() && it != "AllGameWeeksId" }, selectedClub.value.takeIf { it.isNotEmpty() && it != "AllClubsId" })
            },
            sheetState = sheetState
        )
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top
    ) {
        Column(
            modifier = Modifier.padding(start = Theme.spacings.size40, top = Theme.spacings.size40, end = Theme.spacings.size40, bottom = Theme.spacings.size60),
            verticalArrangement = Arrangement.Top
        ) {
            // The edition and club selectors split the row evenly through weight(1f).
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(Theme.spacings.size20),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // selected is false while matches are loading.
                TextSelector(
                    selectedEdition.season.name,
                    onClick = {
                        scope.launch { showSelectEditionBottomSheet.value = true }
                    },
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    selected = !viewModel.isMatchesLoading.value
                )
                // Shows the club whose id equals selectedClub. It falls back to the all-clubs
                // label when none matches or the list is null.
                TextSelector(
                    viewModel.clubs.value?.firstOrNull { it.id == selectedClub.value }?.resolveSecondaryName()
                        ?: stringResource(id = R.string.ch_fixture_all_clubs),
                    onClick = {
                        scope.launch { showSelectClubBottomSheet.value = true }
                    },
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    selected = !viewModel.isClubsLoading.value
                )
            }

            // Shown under the same cup-stage test that decides whether game weeks are fetched.
            if (!viewModel.hasCupStage(selectedEdition)) {
                Spacer(modifier = Modifier.height(Theme.spacings.size20))
                // A null selection is compared with "", so the label falls back to all matchweeks
                // unless a week has an empty id. Its selected state follows isBroadcastersLoading.
                TextSelector(
                    viewModel.gameWeeks.value?.firstOrNull { it.id == (selectedMatchday.value?.id ?: "") }?.name
                        ?: stringResource(id = R.string.ch_fixture_all_matchweeks),
                    onClick = {
                        scope.launch { showSelectMatchdayBottomSheet.value = true }
                    },
                    modifier = Modifier.fillMaxWidth(),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    selected = !viewModel.isBroadcastersLoading.value

                )
            }
        }
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // The order matters: loading wins over reloading, which shows the empty view. Null or
            // empty groups show nothing, and only then is the list built.
            when {
                viewModel.isLoading.value -> {
                    ProgressBarModule()
                }
                viewModel.isReloading.value ->{
                    drawEmptyView(stringResource(id = R.string.ch_fixture_and_results_empty), 0f, resolveTextColor(gridConfig))
                }
                viewModel.groupedMatches.value.isNullOrEmpty() -> {
                }
                else -> {
                    // Not null here, because the previous branch already took the null case.
                    val groupedMatchesValue = viewModel.groupedMatches.value!!
                    // The regrouped list drives both the rows and the scroll effect's key, so a
                    // changed result restarts the effect.
                    val groupedMatches = viewModel.groupMatches(groupedMatchesValue)
                    // This tracks the previous group's date while the list is built, so a date
                    // header is added only when the date changes.
                    var lastDate = ""
                    // Kept inside this branch, so it starts true again whenever the list branch
                    // re-enters composition, for example after a loading state. It is cleared
                    // after one scroll.
                    val shouldScroll = remember { mutableStateOf(true) }

                    androidx.compose.runtime.LaunchedEffect(groupedMatches) {
                        scope.launch {
                            if (shouldScroll.value) {
                                val today = System.currentTimeMillis()
                                var index = 0
                                var found = -1
                                // groupBy keeps dates in order of first appearance. The row count
                                // below matches the LazyColumn only when groups sharing a date are
                                // adjacent, because the list adds a header on each change of date.
                                val groupsByDate = groupedMatches.groupBy { it.date }
                                for ((date, _) in groupsByDate) {
                                    val parts = try {
                                        // Dates are expected as full weekday, day, full month and
                                        // year in the default locale. A date that fails to parse
                                        // is counted but never chosen.
                                        java.text.SimpleDateFormat("EEEE dd MMMM yyyy", java.util.Locale.getDefault()).parse(date)
                                    } catch (_: Throwable) { null }
                                    // The parsed date is midnight of that day, so today's date is
                                    // before now and never chosen. The target is the header index
                                    // of the first later date.
                                    if (parts != null && parts.after(java.util.Date(today))) {
                                        found = index
                                        break
                                    }
                                    // Each date moves the target index by its header plus, per
                                    // group, a round row when there is round or subtitle text and
                                    // one row per game. For example, one date with groups of 3 and
                                    // 2 games, both with round text, adds 1 + 4 + 3 = 8.
                                    index += (if (date.isNotEmpty()) 1 else 0) + (groupsByDate[date]?.sumOf { (if (it.round.isNotEmpty() || it.subtitle.isNotEmpty()) 1 else 0) + it.games.size } ?: 0)
                                }
                                // Here index equals the total number of rows built for all dates.
                                if (found == -1) {
                                    // No upcoming date: scroll past the last group
                                    found = index
                                }
                                if (found != -1) {
                                    // animateScrollToItem suspends, so shouldScroll is cleared
                                    // only after the animation completes.
                                    listState.animateScrollToItem(found)
                                    shouldScroll.value = false
                                }
                            }
                        }
                    }

                    // The fixed screen-height size gives the lazy list a bounded height inside the
                    // surrounding Column.
                    LazyColumn(modifier = Modifier.height(configuration.screenHeightDp.dp), state = listState) {
                        // The content lambda can run again, so lastDate is reset here; otherwise a
                        // rerun would drop the first date header.
                        lastDate = ""
                        groupedMatches.forEach { grouped ->
                            // Date header
                            if (grouped.date.isNotEmpty() && grouped.date != lastDate) {
                                lastDate = grouped.date
                                item {
                                    Column {  Text(grouped.date) }
                                }
                            }
                            // Round / subtitle
                            if (grouped.round.isNotEmpty() || grouped.subtitle.isNotEmpty()) {
                                // The row is added when either round or subtitle is set, matching
                                // the scroll count, but it displays only the round text.
                                item { Column {  Text(grouped.round) } }
                            }
                            // Games
                            items(grouped.games.size) { index ->
                                val match = grouped.games[index]
                                // Tapping a game row passes that game to onMatchClick.
                                Box(modifier = Modifier.fillMaxWidth().clickable { onMatchClick(match) })
                            }
                        }
                    }

                }
            }
        }
    }
}

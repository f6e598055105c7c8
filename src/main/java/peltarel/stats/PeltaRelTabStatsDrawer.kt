/*
 * Shows a season-filtered top-10 statistics panel for a competition, with one board for players
 * and one for teams, both fed by TabStatsViewModel. On first composition it asks the view model to
 * load both boards for a default edition. It then keeps the picked edition in local state, and
 * choosing a season in the bottom sheet updates that state and reloads. Each board reads a loading
 * flag and an Either result from the view model's state. It shows a progress bar while loading, an
 * error view with retry on Left, an empty message when every stat list is empty, and otherwise one
 * Top10Drawer per non-empty list.
 */
package peltarel.stats

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.state.GridConfig
import app.either.Either
import app.error.ui.EmptyView
import app.error.ui.ErrorView
import app.matches.stats.PlayerStatType
import app.matches.stats.StatEntityType
import app.ui.components.ProgressBarModule
import app.ui.components.TextSelector
import app.ui.utils.resolveTextColor
import bottomsheet.ListModalBottomSheet
import com.weldaria.maker.common.R
import competition.models.EditionsListByCompetition
import football.ui.top10.Top10Drawer
import kotlinx.coroutines.launch
import ui.theme.getSpacings

/**
 * Takes the editions to offer as seasons, the grid config that sets the text color, and a callback
 * passed unchanged to every Top10Drawer for item clicks. The view model defaults to a
 * Hilt-provided instance, so callers normally supply only the other three arguments.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PeltaRelTabStatsDrawer(
    viewModel: TabStatsViewModel = hiltViewModel(),
    editions: EditionsListByCompetition?,
    gridConfig: GridConfig,
    itemClicked: (name: String, id: String) -> Unit
) {
    // Keyed on Unit, so this runs once per entry into composition. A later change to editions does
    // not trigger a load here; only a season pick or a retry does.
    LaunchedEffect(Unit) {
        viewModel.loadTop10PlayersAndTeams(viewModel.getSelectedEditionId(editions?.data))
    }
    // Remembered without keys, so the first edition found is kept and is not recomputed when a new
    // editions value arrives. The label and reload id stay on that choice until the user picks
    // another season.
    val selectedEdition = remember {
        mutableStateOf(viewModel.findSelectedEdition(editions?.data))
    }
    // A value of 1 shows the player board and 2 shows the team board; any other value renders only
    // the season selector.
    val selectedTab = remember {
        mutableStateOf(1)
    }
    val coroutineTabScope = rememberCoroutineScope()
    // skipPartiallyExpanded moves the sheet straight between hidden and fully expanded, with no
    // half-open stop.
    val modalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Saved across activity recreation, so an open season sheet stays open after a rotation.
    // selectedEdition and selectedTab use plain remember and return to their initial values
    // instead.
    val isSheetOpen = rememberSaveable { mutableStateOf(false) }

    if (isSheetOpen.value) {
        // The options and the later get(it) both read editions.data in the same order, so the
        // chosen index maps back to the edition at that position; with null editions the list is
        // empty. Dismissing sets the view model's loading flag to true before hiding. A selection
        // clears the flag, stores the edition, reloads with its id (falling back to
        // getSelectedEditionId), then toggles isSheetOpen from true to false.
        ListModalBottomSheet(
            title = stringResource(id = R.string.ch_season),
            options = editions?.data?.map { it.season.name } ?: listOf(),
            selectedText = selectedEdition.value?.season?.name ?: "",
            sheetState = modalSheetState,
            onDismiss = { visible ->
                if (!visible) viewModel.setLoading(true)
                isSheetOpen.value = visible
            },
            onSelect = {
                viewModel.setLoading(false)
                selectedEdition.value = editions?.data?.get(it)
                viewModel.loadTop10PlayersAndTeams(
                    selectedEdition.value?.id ?: viewModel.getSelectedEditionId(editions?.data)
                )
                isSheetOpen.value = !isSheetOpen.value
            }
        )
    }

    Column(modifier = Modifier.padding(top = getSpacings().top)) {
        // Shows the picked season's name, or an empty string when no edition was found.
        TextSelector(
            text = selectedEdition.value?.season?.name ?: "",
            onClick = {
                coroutineTabScope.launch {
                    // Runs inside a coroutine from the composition's scope, so this work is
                    // cancelled if the composable leaves the composition.
                    HideSheetEffect(viewModel, modalSheetState, isSheetOpen)
                }
            },
            modifier = Modifier.padding(horizontal = getSpacings().horizontal),
        )

        if (selectedTab.value == 1) {
            // The loading flag is read from the view model's player state on each recomposition,
            // so a load started from the sheet or a retry switches this board to the progress bar.
            when (viewModel.playerState.value.loading) {
                true -> {
                    ProgressBarModule()
                }

                // with brings player into scope. A Right holding a null value skips run and draws
                // nothing for this board.
                false -> with(viewModel.playerState.value) {
                    when (player) {
                        is Either.Right -> player.value?.run {

                            // Example: goals empty and assists null but shots holding three
                            // entries makes this false, so the else branch draws only the shots
                            // drawer.
                            if (this?.goals.isNullOrEmpty() && this?.assists.isNullOrEmpty() && this?.passes.isNullOrEmpty() &&
                                this?.timePlayed.isNullOrEmpty() && this?.shots.isNullOrEmpty() && this?.cleanSheets.isNullOrEmpty()
                            ) {
                                // Reached only when all six player lists are null or empty. The
                                // message uses the same grid-derived color as the drawers.
                                EmptyView(
                                    message = stringResource(R.string.ch_stats_empty_view_message),
                                    color = resolveTextColor(gridConfig)
                                )
                            } else {
                                // Each list with entries gets its own drawer, in the order goals,
                                // assists, passes, time played, shots, clean sheets. The
                                // not-null-or-empty check just before each !! on a list guarantees
                                // that list is non-null.
                                if (!this?.goals.isNullOrEmpty()) {
                                    // The PLAYERS filter marks these drawers as player rankings,
                                    // while the type picks which statistic the drawer labels.
                                    Top10Drawer(
                                        item = this!!.goals!!, type = PlayerStatType.GOALS,
                                        filter = StatEntityType.PLAYERS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                if (!this.assists.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.assists!!, type = PlayerStatType.ASSISTS,
                                        filter = StatEntityType.PLAYERS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                if (!this.passes.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.passes!!, type = PlayerStatType.PASSES,
                                        filter = StatEntityType.PLAYERS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                if (!this.timePlayed.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.timePlayed!!, type = PlayerStatType.TIME_PLAYED,
                                        filter = StatEntityType.PLAYERS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                if (!this.shots.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.shots!!, type = PlayerStatType.SHOTS,
                                        filter = StatEntityType.PLAYERS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                if (!this.cleanSheets.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.cleanSheets!!, type = PlayerStatType.CLEANSHEETS,
                                        filter = StatEntityType.PLAYERS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                            }
                        }

                        is Either.Left -> {
                            // Retry reloads selectedEdition, falling back to findSelectedEdition
                            // from editions. When neither is found it passes an empty id.
                            ErrorView(player.leftValue, onRetry = {
                                viewModel.loadTop10PlayersAndTeams(
                                    selectedEdition.value?.id ?: viewModel.findSelectedEdition(
                                        editions?.data
                                    )?.id ?: ""
                                )
                            })
                        }
                    }
                }
            }
        }
        if (selectedTab.value == 2) {
            // The team board follows the same loading, error and empty rules as the player board,
            // but reads teamState, which the same loadTop10PlayersAndTeams call fills.
            when (viewModel.teamState.value.loading) {
                true -> {
                    ProgressBarModule()
                }

                // with brings team into scope. A Right with a null value draws nothing, as on the
                // player side.
                false -> with(viewModel.teamState.value) {
                    when (team) {
                        is Either.Right -> team.value?.run {

                            // The empty message appears only when goals, wins, losses, ball
                            // possession, assists and shots are all null or empty. One non-empty
                            // list is enough to reach the drawers.
                            if (this?.goals.isNullOrEmpty() && this?.wins.isNullOrEmpty() && this?.losses.isNullOrEmpty() &&
                                this?.ballPossession.isNullOrEmpty() && this?.assists.isNullOrEmpty() && this?.shots.isNullOrEmpty()
                            ) {
                                EmptyView(
                                    message = stringResource(R.string.ch_stats_empty_view_message),
                                    color = resolveTextColor(gridConfig)
                                )
                            } else {
                                // Team drawers reuse PlayerStatType for the statistic and pass
                                // StatEntityType.TEAMS as the filter, which is what separates them
                                // from the player drawers of the same type.
                                if (!this?.goals.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this!!.goals!!, type = PlayerStatType.GOALS,
                                        filter = StatEntityType.TEAMS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                // Order on this board is goals, wins, losses, ball possession,
                                // assists, shots. Each drawer is skipped independently when its
                                // list is null or empty.
                                if (!this.wins.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.wins!!,
                                        type = PlayerStatType.WINS,
                                        filter = StatEntityType.TEAMS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                if (!this.losses.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.losses!!,
                                        type = PlayerStatType.LOSSES,
                                        filter = StatEntityType.TEAMS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                if (!this.ballPossession.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.ballPossession!!,
                                        type = PlayerStatType.BALL_POSSESSION,
                                        filter = StatEntityType.TEAMS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                if (!this.assists.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.assists!!,
                                        type = PlayerStatType.ASSISTS,
                                        filter = StatEntityType.TEAMS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                                // The last team drawer shares the same itemClicked callback, so
                                // clicks on team rows reach the caller through the same function
                                // as player rows.
                                if (!this.shots.isNullOrEmpty()) {
                                    Top10Drawer(
                                        item = this.shots!!,
                                        type = PlayerStatType.SHOTS,
                                        filter = StatEntityType.TEAMS,
                                        color = resolveTextColor(gridConfig),
                                        itemClicked = itemClicked
                                    )
                                }
                            }
                        }

                        is Either.Left -> {
                            // Retry reloads the same edition as the player retry, so both tabs
                            // request the picked edition.
                            ErrorView(team.leftValue, onRetry = {
                                viewModel.loadTop10PlayersAndTeams(
                                    selectedEdition.value?.id ?: viewModel.findSelectedEdition(
                                        editions?.data
                                    )?.id ?: ""
                                )
                            })
                        }
                    }
                }
            }
        }
    }
}

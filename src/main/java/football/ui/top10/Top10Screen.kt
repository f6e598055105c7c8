/*
 * Shows up to three top-10 player ranking drawers (goals, assists, clean sheets) for one carousel
 * module, using state that Top10ViewModel keeps per preset. On first composition it asks the view
 * model to fetch data. It then reads the map entry keyed by combine(module.preset), and because
 * that map is Compose snapshot state, the screen recomposes whenever the entry is replaced. Errors
 * and all-empty results are not drawn; they are reported to the caller through
 * isErrorOrEmptyModule. A drawer appears only when the preset's rankings list its stat type and
 * its list has rows.
 */
package football.ui.top10

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.either.Either
import app.matches.stats.PlayerStatType
import app.matches.stats.StatEntityType
import app.ui.components.ProgressBarModule
import app.ui.utils.resolveTextColor
import ui.state.ScreenState

@Composable
fun Top10Screen(
    viewModel: Top10ViewModel = hiltViewModel(),
    module: Module,
    isErrorOrEmptyModule: (ui.state.ScreenState) -> Unit,
    isClub: Boolean,
    gridConfig: GridConfig,
    itemClicked: (String, String) -> Unit
) {
    // Keyed on Unit, so the fetch runs once per entry into composition; later changes to module,
    // isClub or gridConfig do not start a new fetch.
    LaunchedEffect(Unit) {
        viewModel.getTop10(
            preset = module.preset,
            isClub = isClub
        )
    }

    // This key must match the one the view model writes with combine(preset); otherwise the lookup
    // gives null and neither branch below draws anything.
    val uiState = viewModel.uiStates[combine(module.preset)]

    // error is only set when the competition edition lookup fails, and that case is passed up as
    // ScreenState.Ready.
    if (uiState?.error != null) isErrorOrEmptyModule(ScreenState.Ready)

    val state = viewModel.uiStates[combine(module.preset)]

    when {
        // Loading is checked first, so the spinner shows even if players already holds an older
        // result.
        state?.loading == true -> ProgressBarModule()
        state?.players != null -> {
            // A Left here means the player fetch itself failed, which is reported the same way as
            // an edition error.
            when (val result = state.players) {
                is Either.Right -> {
                    val rows = result.value

                    // A default UiState holds Right(null), and this return leaves the whole
                    // composable without drawing anything.
                    if (rows == null) return

                    val goals = rows.goals
                    val cleanSheets = rows.cleanSheets
                    val assists = rows.assists

                    // Only when all three lists are empty is the module reported as Idle; one
                    // non-empty list is enough to go on to the drawers.
                    if (goals.isEmpty() && assists.isEmpty() && cleanSheets.isEmpty()) {
                        isErrorOrEmptyModule(ScreenState.Idle)
                    } else {
                        // A null rankings list shows no drawer. For example, if rankings hold only
                        // the goals type and only assists has rows, nothing is drawn and nothing
                        // is reported.
                        if (module.preset.rankings?.contains(PlayerStatType.GOALS.type) == true && goals.isNotEmpty()) {
                            // The filter is CLUB for a club module and COMPETITION otherwise; the
                            // same rule is used for all three drawers.
                            Top10Drawer(
                                item = goals,
                                type = PlayerStatType.GOALS,
                                filter = if (isClub) StatEntityType.CLUB else StatEntityType.COMPETITION,
                                color = resolveTextColor(gridConfig),
                                itemClicked = itemClicked
                            )
                        }

                        if (module.preset.rankings?.contains(PlayerStatType.ASSISTS.type) == true && assists.isNotEmpty()) {
                            Top10Drawer(
                                item = assists,
                                type = PlayerStatType.ASSISTS,
                                filter = if (isClub) StatEntityType.CLUB else StatEntityType.COMPETITION,
                                color = resolveTextColor(gridConfig),
                                itemClicked = itemClicked
                            )
                        }

                        if (module.preset.rankings?.contains(PlayerStatType.CLEANSHEETS.type) == true && cleanSheets.isNotEmpty()) {
                            Top10Drawer(
                                item = cleanSheets,
                                type = PlayerStatType.CLEANSHEETS,
                                filter = if (isClub) StatEntityType.CLUB else StatEntityType.COMPETITION,
                                color = resolveTextColor(gridConfig),
                                itemClicked = itemClicked
                            )
                        }
                    }
                }

                is Either.Left -> isErrorOrEmptyModule(ScreenState.Ready)
            }
        }

        else -> {}
    }
}

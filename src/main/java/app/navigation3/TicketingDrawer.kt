/*
 * Shows the ticketing module inside a header/footer wrapper and picks its body from the view
 * model's result. An error result shows nothing. A list with one game shows a single full-width
 * card, and a longer list shows a horizontal row of cards. An empty list hides the whole module.
 * Two remembered flags are set while the content composes and feed back into the wrapper's
 * visibility, and a progress bar follows the body whenever the state reports loading.
 */
package app.navigation3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.Config
import app.football.model.ButtonTarget
import app.moduleheader.ModuleHeaderFooter
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.webview.WebViewModuleViewModel
import app.ui.components.ProgressBarModule
import app.either.Either
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import ui.games.GamesItemDrawer
import ui.theme.getSpacings

@Composable
fun TicketingDrawer(
    uiState: TicketingViewModel.Uistate?,
    webViewModel: WebViewModuleViewModel? = null,
    moduleHeaderModel: ModuleHeaderModel,
    isErrorOrEmptyModule: (ui.state.ScreenState) -> Unit,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
    onStadiumClick: (String) -> Unit,
    onEmptyStateClick: () -> Unit,
    emptyState: ModuleEmptyState? = null
) {
    // Becomes false once the loaded list turns out to be empty
    val isLoading = remember { mutableStateOf(true) }
    // Set when the result is an error; neither flag is reset in this function, so once the module
    // is hidden it stays hidden for as long as these remembered values survive.
    val isError = remember { mutableStateOf(false) }

    Column {
        // Visible only while no empty list and no error have been seen: an error makes isError
        // true and gives false, and an empty list makes isLoading false and also gives false.
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isVisible = isLoading.value && !isError.value,
            onStateChange = isErrorOrEmptyModule,
            content = {
                if (uiState != null) {
                    // Left carries the error, and Right carries data that may be null; the default
                    // Uistate holds Right(null), so before any load finishes the let below is
                    // skipped and no cards are drawn.
                    when (val gamesWithTickets = uiState.gamesWithTickets) {
                        is Either.Left -> {
                            isError.value = true
                        }

                        is Either.Right -> {
                            // A null payload draws nothing and leaves both flags unchanged.
                            gamesWithTickets.value?.let {
                                if (it.data.isNotEmpty()) {
                                    // With exactly one game the card spans the full width with 16
                                    // dp side padding instead of the 315 dp fixed width used in
                                    // the row; two or more games go to the LazyRow.
                                    if (it.data.size == 1) GamesItemDrawer(
                                        gamesItem = it.data[0].game,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp),
                                        ticketing = it.data[0].ticketing,
                                        config = config,
                                        buttons = onTicketButtonClicks,
                                        onGameClick = onGameClick,
                                        onStadiumClick = onStadiumClick
                                    ) else LazyRow(
                                        contentPadding = PaddingValues(horizontal = getSpacings().medium),
                                        horizontalArrangement = Arrangement.spacedBy(getSpacings().medium),
                                        content = TicketRowsContent(
                                            it,
                                            config,
                                            onTicketButtonClicks,
                                            onGameClick,
                                            onStadiumClick
                                        )
                                    )
                                } else {
                                    // An empty list turns the header visibility off.
                                    isLoading.value = false
                                }
                            }
                        }
                    }

                    // Loading is independent of the result: a state built with loading = true
                    // keeps the default Right(null) data, so during a load only this progress bar
                    // appears.
                    if (uiState.loading) {
                        ProgressBarModule()
                    }
                }
            })
    }
}

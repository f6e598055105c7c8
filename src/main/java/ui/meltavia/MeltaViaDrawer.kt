/*
 * Draws a squad module inside a header/footer wrapper, and its content depends on uiState: a
 * player list, an empty-state widget, or nothing with the header hidden. A failed squad result
 * draws no content and only raises the hasError flag. Both remembered flags are written from
 * inside the content lambda and passed back as the wrapper's isVisible and isReady arguments, so a
 * change to either recomposes the wrapper. A progress bar follows the content while the state is
 * loading.
 */
package ui.meltavia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.either.Either
import app.football.players.CardType
import app.football.players.PersonType
import app.football.players.Player2
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.ProgressBarModule
import app.carousel.state.GridConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.carousel.state.EmptyStateWidget
import ui.state.ScreenState

@Composable
fun MeltaViaDrawer(
    moduleHeaderModel: ModuleHeaderModel,
    meltaViaVariant: CardType,
    uiState: MeltaViaViewModel.UiState?,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onPlayerClick: (Player2) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    emptyState: ModuleEmptyState? = null,
    gridConfig: GridConfig? = null,
    onEmptyStateClick: () -> Unit
) {
    // Remembered across recompositions; both flags start again for each new squad state.
    var isHeaderVisible = remember(uiState) { mutableStateOf(true) }
    val hasError = remember(uiState) { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.Top) {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isVisible = isHeaderVisible.value,
            isReady = hasError.value,
            onStateChange = isErrorOrEmptyModule,
            gridConfig = gridConfig
        ) {
            when (uiState) {
                // When there is no state yet, nothing is drawn inside the wrapper, not even the
                // progress bar.
                null -> {}
                else -> {
                    when(val res = uiState.squad){
                        is Either.Left -> {
                            hasError.value = true
                        }
                        is Either.Right -> {
                            // A Right holding null draws no content and leaves both flags
                            // unchanged. For example, a squad of three entries, two of type
                            // PLAYER, passes just those two to ShowPlayers.
                            res.value?.let { squad ->
                                if (squad.data.any { it.playerType == PersonType.PLAYER }) {
                                    // Only PersonType.PLAYER entries are shown. A squad without
                                    // any falls through to the empty state below.
                                    ShowPlayers(
                                        meltaViaVariant = meltaViaVariant,
                                        players = squad.data.filter { it.playerType == PersonType.PLAYER },
                                        onPlayerClick = onPlayerClick
                                    )
                                }else
                                    if (emptyState != null)
                                    // When there is no empty state to show, the header is hidden
                                    // through isVisible instead.
                                    EmptyStateWidget(emptyState, onClick = onEmptyStateClick)
                                else
                                    isHeaderVisible.value = false
                            }
                        }
                    }
                    // This runs for every non-null state, including Left, so the bar can appear
                    // below the players, below the empty state, or after an error.
                    if (uiState.loading)
                        ProgressBarModule()
                }
            }
        }
    }
}

/*
 * Draws a module header wrapper around a squad's player cards, picking what to show from a
 * nullable UiState: player cards, an empty-state widget, a hidden module, an error flag or a
 * progress bar. The two remembered flags are passed to ModuleHeaderFooter as isVisible and
 * isReady. They are only changed inside its content lambda, when the squad branch resolves to an
 * empty or failed result.
 */
package app.squad

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.moduleheader.ModuleHeaderFooter
import app.repositories.UiError
import app.rugby.RugbySquad
import app.rugby2.RugbyCardStyle
import app.ui.components.ProgressBarModule
import app.either.Either
import app.rugby.position.Player2
import app.carousel.state.EmptyStateWidget
import app.carousel.state.GridConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import ui.state.ScreenState

@Composable
fun RugbyMeltaViaDrawer(
    moduleHeaderModel: ModuleHeaderModel,
    meltaViaVariant: RugbyCardStyle,
    squad: RugbyPlayersViewModel.UiState?,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onPlayerClick: (Player2) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    emptyState: ModuleEmptyState? = null,
    gridConfig: GridConfig? = null,
    onEmptyStateClick: () -> Unit,
) {

    // emptyStateVisible goes to false on an empty result and errorVisible to true on an
    // error. Both start again from these values for each new squad state.
    val emptyStateVisible = remember(squad) { mutableStateOf(true) }
    // UiState is a data class, so remember compares keys with equals. A new but equal state does
    // not reset the flags; going from loading to loaded does.
    val errorVisible = remember(squad) { mutableStateOf(false) }

    Column {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel, buttonAction = onHeaderActionClick,
            isVisible = emptyStateVisible.value, isReady = errorVisible.value,
            onStateChange = isErrorOrEmptyModule, gridConfig = gridConfig
        ) {

            // A null squad means no state has been written for this preset yet. The wrapper is
            // still composed, but its content stays blank.
            squad?.let { uiState ->

                when (val state = uiState.squad) {
                    is Either.Right -> {
                        // Right(null) is the UiState default, so a loading entry from the view
                        // model lands here and draws nothing. Only the progress bar below appears.
                        state.value?.let { data ->
                            if (data.data.any { it.role == Player2.PlayerRole.PLAYER }) {
                                // Only entries that are a PLAYER are shown. A squad without any
                                // falls through to the empty state below.
                                ShowRugbyPlayers(
                                    meltaViaVariant, data.data.filter { it.role == Player2.PlayerRole.PLAYER },
                                    onPlayerClick
                                )
                            } else {
                                // When an empty state is configured, its widget is shown and
                                // emptyStateVisible stays true. The flag only turns false when
                                // there is nothing to show.
                                if (emptyState != null) {
                                    EmptyStateWidget(emptyState, null, onEmptyStateClick)
                                } else {
                                    emptyStateVisible.value = false
                                }
                            }
                        }
                    }

                    is Either.Left -> {
                        // The UiError itself is not rendered. The only effect is the flag passed
                        // to the wrapper as isReady.
                        errorVisible.value = true
                    }
                }
                // This check is separate from the squad branch, so a loading state can show the
                // bar alongside whatever that branch drew.
                if (uiState.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}

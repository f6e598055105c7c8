/*
 * Draws one games module from a view-model state, choosing to hide the module, show an empty-state
 * widget, show the games, or flag an error, and adding a progress bar while loading. The check
 * above the Column runs on every composition and can only turn the header back on. The content
 * lambda can only turn it off, or raise the error flag. The vertical padding and the header's
 * visibility both follow showHeader, so hiding it collapses the whole module.
 */
package ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.state.EmptyStateWidget
import app.carousel.state.GridConfig
import app.carousel.state.ModuleEmptyState
import app.carousel.state.ModuleHeaderModel
import app.carousel.state.PageTarget
import app.config.Config
import app.either.Either
import app.football.model.ButtonTarget
import app.matches.module.MatchesModuleKey
import app.moduleheader.ModuleHeaderFooter
import app.ui.components.ProgressBarModule
import ui.state.ScreenState
import ui.theme.Theme

@Composable
fun GamesDrawer(
    gamesVariant: MatchesModuleKey,
    uiState: GamesViewModel.Uistate?,
    gridConfig: GridConfig? = null,
    moduleHeaderModel: ModuleHeaderModel,
    config: Config,
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    onEmptyStateClick: () -> Unit,
    moduleEmptyState: ModuleEmptyState? = null,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
) {
    // Both flags are remembered, so a module hidden here stays hidden until a later state brings
    // games. showHeader starts true and showError false; both are cleared or set from inside the
    // content lambda while it is being composed.
    var showHeader by remember { mutableStateOf(true) }
    var showError by remember { mutableStateOf(false) }
    // The content lambda is not composed while the header is hidden, so a later state that brings
    // games shows the header again here.
    val gamesInfo = uiState?.gamesInfo
    // Only a Right holding a non-null value can re-enable the header; a Left or a Right(null)
    // leaves both flags as they were.
    if (gamesInfo is Either.Right) {
        gamesInfo.value?.let {
            if (it.current.isNotEmpty() || it.previous.isNotEmpty() || it.next.isNotEmpty()) {
                showHeader = true
            }
        }
    }
    // With the header shown the module gets Theme.spacings.size40 of padding above and below; with
    // it hidden the padding is 0.dp, so nothing takes space.
    val sizeHeader = if (showHeader) Theme.spacings.size40 else 0.dp

    Column(
        modifier = Modifier.padding(vertical = sizeHeader),
        verticalArrangement = Arrangement.Top,
    ) {
        // showHeader drives isVisible and showError drives isReady, and the same
        // isErrorOrEmptyModule callback is handed on here and to the empty-state widget.
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            isVisible = showHeader,
            isReady = showError,
            onStateChange = isErrorOrEmptyModule,
            gridConfig = gridConfig,
        ) {
            uiState?.let {
                // A Left sets showError, and nothing in this function sets it back to false, so
                // the flag outlives later Right states.
                when (it.gamesInfo) {
                    is Either.Right ->
                        it.gamesInfo.value?.let {
                            // "No games" means all three lists (current, previous, next) are empty
                            // at once.
                            if (
                                it.current.isEmpty() &&
                                it.previous.isEmpty() &&
                                it.next.isEmpty()
                            ) {
                                // An empty state without any content hides the whole module
                                moduleEmptyState?.let { emptyState ->
                                    if (
                                        emptyState.title.isEmpty() &&
                                        emptyState.subtitle.isEmpty() &&
                                        emptyState.image.url.isEmpty() &&
                                        (emptyState.button.name.isEmpty() &&
                                            emptyState.button.url.isEmpty())
                                    ) {
                                        // showHeader was read earlier in this composition, so
                                        // writing it here makes Compose recompose, and that pass
                                        // draws the module hidden with zero padding.
                                        showHeader = false
                                    } else {
                                        EmptyStateWidget(
                                            emptyState,
                                            isErrorOrEmptyModule,
                                            onEmptyStateClick,
                                        )
                                    }
                                } ?: run { showHeader = false }
                            } else {
                                // Reached when at least one of the three lists has an item.
                                ShowGames(
                                    gamesVariant,
                                    it,
                                    config,
                                    onGameClick,
                                    onTicketButtonClicks,
                                    onStadiumClick,
                                )
                            }
                        }
                    is Either.Left -> showError = true
                }
                // The loading check is separate from the gamesInfo branch, so the bar can appear
                // under the games, under the empty state or on its own.
                if (it.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}

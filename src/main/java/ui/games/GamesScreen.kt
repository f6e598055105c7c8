/*
 * Works out a module's layout key from its configured distribution, starts one fetch of its games,
 * and passes the state kept for its preset on to GamesDrawer. The drawer re-renders whenever the
 * view model's state map changes for that preset.
 */
package ui.games

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.football.model.ButtonTarget
import app.matches.module.MatchesCarouselKey
import app.matches.module.MatchesModuleKey
import app.carousel.cache.combine
import kotlinx.coroutines.launch
import ui.state.ScreenState

@Composable
fun GamesScreen(
    fullWidth: Boolean,
    gridConfig: GridConfig? = null,
    module: Module,
    viewModel: GamesViewModel = hiltViewModel(),
    onGameClick: (GamesItem) -> Unit,
    onStadiumClick: (String) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    onEmptyStateClick: () -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
) {
    // Remembered without keys, so it is computed once while this call stays in composition. An
    // unknown distribution falls back to CARDS; a distribution equal to LIST.key gives LIST.
    val gamesVariant by remember {
        mutableStateOf(
            MatchesModuleKey.values().find { key ->
                key.key == module.moduleConfig.distribution
            } ?: MatchesModuleKey.CARDS,
        )
    }
    // Computed on each recomposition, and it falls back to the CARDS carousel key for unknown
    // distributions, matching the gamesVariant fallback.
    val moduleType = when (module.moduleConfig.distribution) {
        MatchesModuleKey.CARDS.key -> MatchesCarouselKey.CARDS.key
        MatchesModuleKey.LIST.key -> MatchesCarouselKey.LIST.key
        MatchesModuleKey.FEATURED.key -> MatchesCarouselKey.FEATURED.key
        MatchesModuleKey.MINI_CARROUSEL.key -> MatchesCarouselKey.MINI_CARROUSEL.key
        else -> MatchesCarouselKey.CARDS.key
    }
    // The Unit key makes this run once on entering composition. The call runs in viewModelScope,
    // so it is not cancelled when this effect leaves.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            viewModel.getGamesInfoByModule(
                module.preset,
                moduleType,
            )
        }
    }
    // This is null until the map holds an entry under module.preset.combine(). With a null state
    // the drawer draws no content, and its header stays visible.
    val uiState = viewModel.statesByModule[module.preset.combine()]
    GamesDrawer(
        gamesVariant,
        uiState,
        gridConfig,
        module.moduleHeaderModel,
        viewModel.session.config,
        onGameClick,
        onStadiumClick,
        onHeaderActionClick,
        onEmptyStateClick,
        module.state?.empty,
        onTicketButtonClicks,
        isErrorOrEmptyModule,
    )
}

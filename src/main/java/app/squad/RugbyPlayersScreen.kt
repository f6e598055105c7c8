/*
 * Connects a configured Module to the view model and the drawer. On first composition it picks the
 * card style and asks the view model to load the module's preset. It then reads that preset's
 * state from the view model's map by the same combined key and passes it, with the callbacks, to
 * RugbyMeltaViaDrawer.
 */
package app.squad

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.carousel.cache.combine
import app.rugby.position.Player2
import app.rugby2.RugbyCardStyle
import ui.state.ScreenState
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget

@Composable
fun RugbyPlayersScreen(
    enabled: Boolean,
    module: Module,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    viewModel: RugbyPlayersViewModel = hiltViewModel(),
    onPlayerClick: (Player2) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    onEmptyStateClick: () -> Unit,
    gridConfig: GridConfig
) {

    // Falls back to variant A when the configured key matches no card style
    val rugbyCardStyle = remember {
        // remember has no keys, so the style is worked out once. If module later carries a
        // different listCardDesign, the style does not update.
        module.moduleConfig.listCardDesign
            .let { accessibleTextModeValue ->
                RugbyCardStyle.values().firstOrNull {
                    it.key == accessibleTextModeValue
                } ?: RugbyCardStyle.A
            }
    }

    val preset = module.preset

    val rugbyCardStyleState = remember {
        mutableStateOf(rugbyCardStyle)
    }

    // The Unit key starts the load only once, on entering composition, not again if preset
    // changes. The work runs in viewModelScope, so leaving composition does not cancel it.
    LaunchedEffect(Unit) {
        viewModel.loadSquadInfo(preset)
    }

    // Reading squadStates recomposes this screen whenever this key's entry changes. The read
    // returns null until loadSquadInfo writes its loading entry.
    val uiState = viewModel.squadStates[preset.combine()]

    val moduleHeaderModel = module.moduleHeaderModel

    RugbyMeltaViaDrawer(
        moduleHeaderModel = moduleHeaderModel,
        meltaViaVariant = rugbyCardStyleState.value,
        squad = uiState,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onPlayerClick = onPlayerClick,
        onHeaderActionClick = onHeaderActionClick,
        emptyState = module.state?.empty,
        gridConfig = gridConfig,
        onEmptyStateClick = onEmptyStateClick
    )
}

/*
 * Connects a module's preset to the ticketing view model. It starts one load when the screen
 * enters composition, then passes the state stored under the preset's combined key to the drawer
 * together with the module's header and click handlers.
 */
package app.navigation3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.carousel.cache.combine
import app.football.model.ButtonTarget
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.webview.WebViewModuleViewModel
import app.carousel.matches.GamesItem
import app.carousel.matches.TicketButton

@Composable
fun TicketingScreen(
    visible: Boolean,
    module: Module,
    webViewModel: WebViewModuleViewModel? = null,
    model: TicketingViewModel = hiltViewModel(),
    isErrorOrEmptyModule: (ui.state.ScreenState) -> Unit,
    onGameClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageTarget) -> Unit,
    onTicketButtonClicks: List<(TicketButton, ButtonTarget) -> Unit>,
    onEmptyStateClick: () -> Unit,
    onStadiumClick: (String) -> Unit,
    controller: NavController? = null
) {
    // The Unit key runs this once for each entry into composition, so a later change to
    // module.preset does not start a new load.
    LaunchedEffect(Unit) {
        model.getGamesWithTickets(module.preset)
    }
    // The map lookup returns null until the launched load writes its first state; the key must be
    // built with the same combine() the view model uses when writing.
    TicketingDrawer(
        model.uiStates[module.preset.combine()],
        webViewModel,
        module.moduleHeaderModel,
        isErrorOrEmptyModule,
        model.session.config,
        onGameClick,
        onHeaderActionClick,
        onTicketButtonClicks,
        onStadiumClick,
        onEmptyStateClick,
        module.state?.empty
    )
}

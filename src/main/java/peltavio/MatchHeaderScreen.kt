/*
 * Draws a match header with an optional ticket dialog, or reports ScreenState.Ready through
 * isErrorOrEmptyModule when no match is given. With a match, it logs one telemetry event keyed by
 * the match slug and then draws the header inside colour overrides. The header and the dialog
 * share ticketDrawer: the header gets it wrapped in BooleanStateSetter, and the dialog reads its
 * value and gets it wrapped in SetStateFalseAction for dismissal.
 */
package peltavio

import android.annotation.SuppressLint
import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.carousel.matches.Ticketing
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.config.Config
import app.match.Match
import app.module.NavigateToVenue
import app.navigation3.drawTicketDialog
import app.ui.gamedetail.ShowHeaderPeltaVio
import ui.games.SetStateFalseAction
import config.TelemetryScreen
import ui.state.ScreenState
import ui.theme.AppTheme
import up.ColorLocals

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Suppress("ComplexMethod", "LongParameterList", "LongMethod")
@Composable
fun MatchHeaderScreen(
    telemetry: AnalyticsTracker,
    pageConfig: PageConfig,
    module: Module,
    onBack: () -> Unit,
    navController: NavController?,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    match: Match?,
    ticketing: Ticketing?,
    config: Config,
    onTeamClick: (String, String) -> Unit,
    onVisibilityChange: ((Boolean) -> Unit)? = null
) {
    // Remembered so the dialog flag survives recomposition; it starts false, so the dialog begins
    // hidden.
    val ticketDrawer = remember { mutableStateOf(false) }
    if (match != null) {

        // Keyed on Unit, this runs once when the match first enters composition, not on
        // recomposition or when match changes.
        LaunchedEffect(Unit) {
            // A null slug is routed as an empty string.
            val screen = ScreenRouteMapper(TelemetryScreen.MATCHES_SLUG)
                .routeWith(match.slug ?: "", "")
            telemetry.trackEvent(screen, null)
        }

        ColorLocals(AppTheme.LocalColorsOverrides.current, config.accessibilityHeroFootball) {

            // Only the first module of the first grid decides the header style. With no grids or
            // no modules in that grid, the header is not full.
            val isFullHeader = pageConfig.grids.firstOrNull()?.modules?.firstOrNull()?.moduleType == ModuleType.MODULE_FOOTBALL_HEADER
            // onMatchClick is an empty lambda, so tapping the match does nothing here.
            ShowHeaderPeltaVio(
                match = match,
                ticketing = ticketing,
                showTopBar = isFullHeader,
                onBack = onBack,
                onMatchClick = {},
                onStadiumClick = NavigateToVenue(navController),
                isDialogTicketingVisible = remember { BooleanStateSetter(ticketDrawer) },
                onTeamClick = onTeamClick,
                config = config,
                onDialogDismiss = onVisibilityChange
            )

            // The dialog is only composed when ticketing exists.
            if (ticketing != null) {
                val uriHandler = LocalUriHandler.current

                // Five identical handlers are built, each holding the same navController and
                // uriHandler.
                drawTicketDialog(
                    ticketing,
                    ticketDrawer.value,
                    actions = List(5) { TicketButtonClickHandler(navController, uriHandler) },
                    onDismiss = remember { SetStateFalseAction(ticketDrawer) }
                )
            }
        }
    }

    // This runs on every recomposition while match stays null, and nothing else is drawn.
    if (match == null) {
        isErrorOrEmptyModule(ScreenState.Ready)
    }
}

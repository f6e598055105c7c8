/*
 * Composes the Rugby Match Center header inside ColorLocals, using the theme's color overrides and
 * the config's accessibility value. When no match is given, nothing is drawn. Otherwise the match
 * goes to RugbyShowHeaderPeltaVio, with the back and team callbacks passed straight through. The
 * page config decides whether ticketing is shown.
 */
package rugby.peltavio.header

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import app.carousel.state.ModuleType
import app.carousel.state.Module
import app.carousel.state.PageConfig
import app.config.Config
import app.football.model.Image
import app.football.model.Thumbnails
import app.rugby.RugbyMatch
import ui.state.ScreenState
import ui.theme.Theme
import up.ColorLocals

/**
 * Header for the Rugby Match Center.
 */
@Composable
fun RugbyPeltaVioHeaderScreen(
    telemetry: AnalyticsTracker,
    pageConfig: PageConfig,
    module: Module,
    onBack: () -> Unit,
    navController: NavController?,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    config: Config,
    onTeamClick: (String, String) -> Unit,
    match: RugbyMatch? = null
) {
    // Remembered across recompositions. The ticketing callback below sets it to true and ignores
    // the Boolean it receives.
    var isDialogTicketingVisible = remember { mutableStateOf(false) }

    ColorLocals(Theme.colorsOverrides, config.accessibilityHeroFootball) {
        // Nothing is drawn until the page has loaded its match.
        val rugbyMatch = match ?: return@ColorLocals
        val backGroundImage = Image("", "", "", "", Thumbnails("", ""))
        // Ticketing is shown only when the first module of the first grid is the match center
        // header type. first() throws NoSuchElementException if grids or that grid's modules are
        // empty.
        RugbyShowHeaderPeltaVio(
            rugbyMatch = rugbyMatch,
            backGroundImage = backGroundImage,
            showTicketing = pageConfig.grids.first().modules.first().moduleType == ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER,
            onBack = onBack,
            onStadiumClick = {},
            isDialogTicketingVisible = { isDialogTicketingVisible.value = true },
            onTeamClick = onTeamClick,
        )
    }
}

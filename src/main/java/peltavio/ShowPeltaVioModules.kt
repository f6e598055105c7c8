package peltavio

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.carousel.matches.Ticketing
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.ModuleType.MODULE_FOOTBALL_CONTENT
import app.carousel.state.ModuleType.MODULE_FOOTBALL_HEADER
import app.carousel.state.PageConfig
import app.config.Config
import app.match.Match
import app.navigation4.AppNavigation.navigateToGallery
import app.navigation4.AppNavigation.navigateToNews
import app.navigation4.AppNavigation.navigateToPage
import app.navigation4.AppNavigation.navigateToPlayerDefault
import app.navigation4.AppNavigation.navigateToTeamCompetition
import app.navigation4.AppNavigation.navigateToVideo
import app.navigation4.AppNavigation.openExternalUrl
import app.relatedcontent.ContentType2
import ui.state.ScreenState

/**
 * Renders a single match center module chosen by its type. Any type other than header or content
 * renders nothing.
 */
@Composable
fun ShowPeltaVioModules(
    telemetry: AnalyticsTracker,
    navController: NavController,
    module: Module,
    pageConfig: PageConfig,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    gridConfig: GridConfig,
    match: Match?,
    ticketing: Ticketing?,
    config: Config,
    source: String,
    initialTab: String,
    homeColor: Color? = null,
    awayColor: Color? = null,
    defaultColor: Color? = null,
    onSetLanguage: () -> Unit,
    onExpandedChange: ((Boolean) -> Unit)? = null
) {
    // Read during composition, because CompositionLocal values cannot be read inside the click
    // lambda below.
    val uriHandler = LocalUriHandler.current
    // A non-empty button page is opened in the app first. Only an empty page falls back to the
    // button URL. Nothing happens without a state, an empty state or a button.
    val showErrorEmptyAction = {
        module.state?.empty?.button?.let { button ->
            when {
                button.page.isNotEmpty() -> navController?.navigateToPage(page = button.page, true)
                else -> navController?.openExternalUrl(uriHandler = uriHandler, button.url)
            }
        }
    }
    when (module.moduleType) {
        // On error or empty, the header leaves the screen by popping the back stack.
        MODULE_FOOTBALL_HEADER -> {
            matchHeaderScreen(
                telemetry = telemetry,
                pageConfig = pageConfig,
                module = module,
                errorOrEmptyAction = { navController?.popBackStack() },
                navController = navController,
                onStateScreenChange = isErrorOrEmptyModule,
                match = match,
                ticketing =ticketing,
                config = config,
                onExpandedChange = onExpandedChange,
                onTeamClick = {teamId,competitionId ->
                    navController?.navigateToTeamCompetition(null, teamId = teamId,competitionId = competitionId)
                }
            )
        }

        // Item clicks navigate only for the video, gallery and news keys. Any other type is
        // ignored.
        MODULE_FOOTBALL_CONTENT -> {
            MatchContentScreen(
                telemetry = telemetry,
                onLoginClick = {
                    onLoginClick()
                },
                onRegisterClick = {
                    onRegisterClick()

                },
                errorOrEmptyAction = {},
                onItemClick = { type, id ->
                    if (type == ContentType2.VIDEO.key && navController != null) {
                        navController?.navigateToVideo(id = id)
                    }
                    if (type == ContentType2.GALLERY.key && navController != null) {
                        navController?.navigateToGallery(id = id)
                    }
                    if (type == ContentType2.NEWS.key && navController!= null) {
                        navController?.navigateToNews(id = id, fromPage = null)
                    }
                },
                onStateScreenChange = isErrorOrEmptyModule,
                match = match,
                config = config,
                gridConfig = gridConfig,
                source = source,
                initialTab = initialTab,
                homeColor = homeColor,
                awayColor= awayColor,
                onPlayerClick ={ playerId ->
                    navController?.navigateToPlayerDefault(id = playerId, null, 14)
                } ,
                defaultColor = defaultColor,
                onSetLanguage = onSetLanguage
            )
        }
    }
}

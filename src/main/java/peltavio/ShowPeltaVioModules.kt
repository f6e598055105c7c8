/*
 * Chooses which screen to compose for one page module by its module type. The football header type
 * gets MatchHeaderScreen, the football content type gets MatchContentScreen, and every other type
 * renders nothing. Both screens receive the caller's telemetry, match, config and the
 * isErrorOrEmptyModule callback, through which they report the module's ScreenState back. Taps
 * inside the screens become AppNavigation calls on the given NavController.
 */
package peltavio

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.navigation4.AppNavigation
import app.carousel.matches.Ticketing
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.ModuleType.MODULE_FOOTBALL_CONTENT
import app.carousel.state.ModuleType.MODULE_FOOTBALL_HEADER
import app.carousel.state.PageConfig
import app.config.Config
import app.match.Match
import app.relatedcontent.RelatedContentType
import ui.state.ScreenState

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
    // Read during composition so that the empty-state action can open external URLs.
    val uriHandler = LocalUriHandler.current
    // Does nothing when the module's state, its empty data or its button is null.
    val showErrorEmptyAction = {
        module.state?.empty?.button?.let { button ->
            when {
                // A non-empty page takes priority: a button with both page and url set navigates
                // in-app, and only an empty page falls back to opening the url.
                button.page.isNotEmpty() -> AppNavigation.navigateToPage(navController, button.page, true)
                else -> AppNavigation.openExternalUrl(navController, uriHandler, button.url)
            }
        }
    }
    when (module.moduleType) {
        MODULE_FOOTBALL_HEADER -> {
            // Team taps navigate with an empty first argument plus the tapped team and competition
            // ids. A null onExpandedChange is passed on unchanged.
            MatchHeaderScreen(
                telemetry = telemetry,
                pageConfig = pageConfig,
                module = module,
                onBack = { navController?.popBackStack() },
                navController = navController,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                match = match,
                ticketing =ticketing,
                config = config,
                onVisibilityChange = onExpandedChange,
                onTeamClick = {teamId,competitionId ->
                    AppNavigation.navigateToTeamCompetition(navController, "", teamId = teamId,competitionId = competitionId)
                }
            )
        }

        MODULE_FOOTBALL_CONTENT -> {
            // The all-competitions tap is ignored. Related-content taps are matched against the
            // VIDEO, GALLERY and NEWS keys, and any other type does nothing.
            MatchContentScreen(
                telemetry = telemetry,
                onLoginClick = {
                    onLoginClick()
                },
                onRegisterClick = {
                    onRegisterClick()

                },
                onAllCompetitionsClick = {},
                onClickRelatedContent = { type, id ->
                    if (type == RelatedContentType.VIDEO.getKey() && navController != null) {
                        // Video and gallery navigation take only the tapped content id.
                        AppNavigation.navigateToVideo(navController, id)
                    }
                    if (type == RelatedContentType.GALLERY.getKey() && navController != null) {
                        AppNavigation.navigateToGallery(navController, id)
                    }
                    if (type == RelatedContentType.NEWS.getKey() && navController!= null) {
                        // News navigation passes null as its third argument.
                        AppNavigation.navigateToNews(navController, id, null)
                    }
                },
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                match = match,
                config = config,
                gridConfig = gridConfig,
                source = source,
                initialTab = initialTab,
                homeColor = homeColor,
                awayColor= awayColor,
                onPlayerClick ={ playerId ->
                    AppNavigation.navigateToPlayerDefault(navController, playerId, null)
                } ,
                backgroundColor = defaultColor,
                onSetLanguage = onSetLanguage
            )
        }

        else -> {}
    }
}

/*
 * Picks which rugby match-center screen to draw for one module, based on its module type. The
 * header type shows the header screen, and the content type shows the content screen. Any other
 * type draws nothing. The login, register, language and error-or-empty callbacks are handed
 * straight through from the caller. The content screen's related-content clicks become video,
 * gallery or news navigation on the same NavController. The three optional colors are passed to
 * the content screen as resLogoIsotype, resLogoIsotypeMono and resLogoWordmark.
 */
package app.peltavio

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.config.Config
import app.peltavio.content.RenderContentScreen
import app.navigation4.AppNavigation.navigateToGallery
import app.navigation4.AppNavigation.navigateToNews
import app.navigation4.AppNavigation.navigateToPage
import app.navigation4.AppNavigation.navigateToVideo
import app.navigation4.AppNavigation.openExternalUrl
import app.relatedcontent.RelatedContentType
import app.rugby.RugbyMatch
import rugby.peltavio.header.RugbyPeltaVioHeaderScreen
import ui.state.ScreenState

@Composable
fun RugbyShowPeltaVioModules(
    telemetry: AnalyticsTracker,
    navController: NavController,
    module: Module,
    pageConfig: PageConfig,
    isErrorOrEmptyModule: (state: ScreenState) -> Unit,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    gridConfig: GridConfig,
    match: RugbyMatch?,
    config: Config,
    source: String,
    initialTab: String,
    primaryColor: Color? = null,
    secondaryColor: Color? = null,
    tertiaryColor: Color? = null,
    onSetLanguage: () -> Unit,
) {
    // Read from the composition so that navigation to an external link can open the URL through
    // the platform's handler.
    val uriHandler = LocalUriHandler.current

    // Navigation for the empty-state button; built but never invoked
    @Suppress("UNUSED_VARIABLE")
    val navigateAction: () -> Unit = {
        module.state?.empty?.button?.let { btn ->
            val page = btn.page
            // If the module state, its empty block or its button is null, the let does nothing. A
            // button with a page goes to that in-app page with the top bar shown. Otherwise the
            // button's url is opened outside the app.
            if (page.isNotEmpty()) {
                navigateToPage(navController, page, showTopBar = true)
            } else {
                openExternalUrl(navController, uriHandler, btn.url)
            }
        }
    }

    when (module.moduleType) {
        // Back here pops the NavController stack, returning to whatever screen opened the match
        // center. Team clicks are given a handler that does nothing.
        ModuleType.MODULE_RUGBY_MATCH_CENTER_HEADER ->
            RugbyPeltaVioHeaderScreen(
                telemetry = telemetry,
                pageConfig = pageConfig,
                module = module,
                onTeamClick = { _, _ ->
                },
                navController = navController,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                config = config,
                onBack = { navController.popBackStack() },
                match = match,
            )

        ModuleType.MODULE_RUGBY_MATCH_CENTER_CONTENT ->
            RenderContentScreen(
                telemetry = telemetry,
                onLoginClick = { onLoginClick() },
                onRegisterClick = { onRegisterClick() },
                onAllCompetitionsClick = {},
                onClickRelatedContent = { contentType, id ->
                    with(navController) {
                        // The content type string is checked against each key in a separate if. A
                        // type that matches none of the video, gallery or news keys leads to no
                        // navigation.
                        if (contentType == RelatedContentType.VIDEO.getKey()) {
                            navigateToVideo(this, id)
                        }

                        if (contentType == RelatedContentType.GALLERY.getKey()) {
                            navigateToGallery(this, id)
                        }

                        if (contentType == RelatedContentType.NEWS.getKey()) {
                            // News navigation passes an empty card style.
                            navigateToNews(this, id, "")
                        }
                    }
                },
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                rugbyMatch = match,
                config = config,
                gridConfig = gridConfig,
                source = source,
                initialTab = initialTab,
                resLogoIsotype = primaryColor,
                resLogoIsotypeMono = secondaryColor,
                resLogoWordmark = tertiaryColor,
                onPlayerClick = {},
                onSetLanguage = onSetLanguage
            )

        else -> {}
    }
}

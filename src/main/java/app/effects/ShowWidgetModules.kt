package app.effects

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.carousel.state.PageTarget
import app.config.Config
import app.football.model.ButtonTarget
import app.navigation4.AppNavigation
import app.ui.utils.resolveTextColor
import banner2.BannerScreen
import signin2.SignInWidget
import ui.state.ScreenState
import ui.theme.Theme
import app.theme.videos.ProvideHighlightVideoItemColor
import widget.accordion.WidgetAccordionScreen
import widgets.WidgetImage
import widgets.WidgetSubTitle
import widgets.WidgetText
import widgets.WidgetTitle
import widgets.WidgetVideo

/**
 * Renders one module chosen by its type. Every navigation callback does nothing when navController
 * is null. Types with no branch render nothing and report no state.
 */
@Composable
fun ShowWidgetModule(
    telemetry: AnalyticsTracker,
    sectionName: String? = null,
    config: Config? = null,
    navController: NavController? = null,
    showSignIn: Boolean,
    module: Module,
    snackbarHostState: SnackbarHostState,
    onCtaClick: (() -> Unit)? = null,
    ctaEnabled: Boolean? = null,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onStringClick: ((String) -> Unit)? = null,
    onLoginClick: () -> Unit,
    gridConfig: GridConfig,
    contentWrapper: (@Composable () -> Unit) -> Unit = NoOpComposableLambda,
    showGam: Boolean
) {
    // The analytics section label falls back to "n/a" when no name is given.
    val section = sectionName ?: "n/a"
    val uriHandler = LocalUriHandler.current
    when (module.moduleType) {
        ModuleType.WIDGET_TITLE -> {
            WidgetTitle(
                module,
                isErrorOrEmptyModule,
                resolveTextColor(gridConfig)
            )
        }

        ModuleType.WIDGET_SUBTITLE -> {
            WidgetSubTitle(
                module,
                isErrorOrEmptyModule,
                resolveTextColor(gridConfig)
            )
        }

        ModuleType.WIDGET_TEXT -> {
            WidgetText(
                module,
                isErrorOrEmptyModule,
                resolveTextColor(gridConfig)
            )
        }

        ModuleType.WIDGET_IMAGE -> {
            WidgetImage(module, isErrorOrEmptyModule)
        }

        ModuleType.WIDGET_VIDEO -> {
            ProvideHighlightVideoItemColor(Theme.colorsOverrides, content = {
                WidgetVideo(module, isErrorOrEmptyModule) { videoId ->
                    if (navController != null) {
                        AppNavigation.navigateToVideo(navController, videoId)
                    }
                }
            })
        }

        ModuleType.WIDGET_SIGN_IN -> {
            // A hidden sign-in module renders nothing and reports ScreenState.Idle through
            // isErrorOrEmptyModule instead.
            if (showSignIn) {
                SignInWidget(
                    module = module,
                    onClickLogIn = onLoginClick,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    telemetry = telemetry
                )
            } else {
                isErrorOrEmptyModule(ScreenState.Idle)
            }
        }

        ModuleType.MODULE_BANNER -> {
            BannerScreen(
                telemetry = telemetry,
                screenName = section,
                module = module,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onBannerClick = { url, target ->
                    if (target == "_self") {
                        if (navController != null) {
                            AppNavigation.navigateToWebView(navController, url, "", false)
                        }
                    } else {
                        if (navController != null) {
                            AppNavigation.openExternalUrl(navController, uriHandler, url)
                        }
                    }
                }
            )
        }

        ModuleType.WIDGET_ACCORDION -> {
            WidgetAccordionScreen(
                module = module,
                isErrorOrEmptyModule = isErrorOrEmptyModule
            )
        }

        else -> {}
    }
}

/*
 * Renders one carousel module by switching on its moduleType and calling the matching widget
 * composable. Each widget's click callbacks become AppNavigation calls, and every call is guarded
 * by a non-null navController, so with a null controller all clicks do nothing. The sign-in and
 * GAM modules can be switched off by flags. In that case they report ScreenState.Idle through
 * isErrorOrEmptyModule instead of drawing. Module types without a branch render nothing and report
 * no state.
 */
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
import app.slider.WidgetSlider
import app.ui.utils.resolveTextColor
import banner2.BannerScreen
import components.widgets.audio.WidgetAudioPlayer
import signin2.SignInWidget
import ui.state.ScreenState
import ui.theme.Theme
import app.styles.colors.ProvideMakerDetailNewsColors
import app.theme.videos.ProvideHighlightVideoItemColor
import widget.accordion.WidgetAccordionScreen
import widgets.WidgetGAM
import widgets.WidgetImage
import widgets.WidgetSubTitle
import widgets.WidgetText
import widgets.WidgetTitle
import widgets.WidgetVideo
import widgets.WidgetCTA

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
    // A null section name becomes "n/a", so the CTA, slider and banner widgets always get a
    // non-null screen name.
    val section = sectionName ?: "n/a"
    // The URI handler is read here, in composable scope, because the click lambdas below are not
    // composable and cannot read a CompositionLocal.
    val uriHandler = LocalUriHandler.current
    when (module.moduleType) {
        // Title, subtitle and text modules all take the same three arguments, with the text colour
        // resolved from gridConfig.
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
            // The image is wrapped in ProvideMakerDetailNewsColors so it draws with
            // Theme.colorsOverrides.
            ProvideMakerDetailNewsColors(Theme.colorsOverrides) { WidgetImage(module, isErrorOrEmptyModule) }
        }

        ModuleType.WIDGET_VIDEO -> {
            // The clicked video id goes straight to the video screen.
            ProvideHighlightVideoItemColor(Theme.colorsOverrides, content = {
                WidgetVideo(module, isErrorOrEmptyModule) { videoId ->
                    if (navController != null) {
                        AppNavigation.navigateToVideo(navController, videoId)
                    }
                }
            })
        }

        ModuleType.WIDGET_CTA -> {
            // A null ctaEnabled counts as not playing. A null onStringClick is replaced by
            // NoOpStringLambda, so play/pause always has a callable target.
            WidgetCTA(
                telemetry = telemetry,
                screenName = section,
                module = module,
                onRetry = onCtaClick,
                isAudioPlaying = ctaEnabled ?: false,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onClickPlayPause = onStringClick ?: NoOpStringLambda,
                onClick = { url, isPage ->
                    if (isPage) {
                        // The isPage flag is checked before the button target. A page click turns
                        // the url into a PageIdTarget even when the button's target is SELF.
                        if (navController != null) {
                            AppNavigation.navigateToButtonAction(navController, PageTarget.PageIdTarget(url, 0))
                        }
                    } else if (module.info.button.target == ButtonTarget.SELF) {
                        // A SELF target opens the url in the in-app web view with an empty second
                        // argument. Any other target goes to openExternalUrl with the URI handler.
                        if (navController != null) {
                            AppNavigation.navigateToWebView(navController, url, "", false)
                        }
                    } else {
                        if (navController != null) {
                            AppNavigation.openExternalUrl(navController, uriHandler, url)
                        }
                    }
                },
                snackbarHostState = snackbarHostState
            )
        }

        ModuleType.WIDGET_SLIDER -> {
            // In the slider, news clicks pass the module's distribution as the category. Gallery
            // and video clicks pass only the item id.
            WidgetSlider(
                telemetry,
                section,
                module,
                gridConfig,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onGalleryClick = { gallery -> if (navController != null) { AppNavigation.navigateToGallery(navController, gallery.id) } },
                onNewsClick = { news -> if (navController != null) { AppNavigation.navigateToNews(navController, news.id, module.moduleConfig.distribution) } },
                onVideoClick = { video -> if (navController != null) { AppNavigation.navigateToVideo(navController, video.id) } },
                onCTAClick = { item ->
                    val isPage = item.source == "page"
                    if (isPage) {
                        // Only a source exactly equal to "page" navigates by item.page. Any other
                        // source, including null, opens item.url in the web view.
                        if (navController != null) {
                            AppNavigation.navigateToButtonAction(navController, PageTarget.PageIdTarget(item.page))
                        }
                    } else {
                        if (navController != null) {
                            AppNavigation.navigateToWebView(navController, item.url, "", false)
                        }
                    }
                },
                onHeaderActionClick = { pageTarget ->
                    if (navController != null) {
                        // A header action's PageTarget is forwarded unchanged.
                        AppNavigation.navigateToButtonAction(navController, pageTarget)
                    }
                })
        }

        ModuleType.WIDGET_SIGN_IN -> {
            // When showSignIn is false, nothing is drawn and Idle is reported, so the caller can
            // treat the slot as empty.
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

        ModuleType.WIDGET_GAM -> {
            // This follows the sign-in rule with showGam. The contentWrapper becomes the sticky ad
            // host, and the default NoOpComposableLambda discards that content.
            if (showGam) {
                WidgetGAM(
                    module = module,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    stickyAdContent = contentWrapper
                )
            } else isErrorOrEmptyModule(ScreenState.Idle)
        }

        ModuleType.WIDGET_AUDIO -> {
            // The audio player gets only the module, so this branch never reports state through
            // isErrorOrEmptyModule.
            WidgetAudioPlayer(module = module)
        }

        ModuleType.MODULE_BANNER -> {
            BannerScreen(
                telemetry = telemetry,
                screenName = section,
                module = module,
                isErrorOrEmptyModule = isErrorOrEmptyModule,
                onBannerClick = { url, target ->
                    if (target == "_self") {
                        // Only a target exactly equal to "_self" stays in the app. Any other
                        // value, empty included, opens the url externally.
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
            // The accordion gets only the module and the state callback.
            WidgetAccordionScreen(
                module = module,
                isErrorOrEmptyModule = isErrorOrEmptyModule
            )
        }

        else -> {}
    }
}

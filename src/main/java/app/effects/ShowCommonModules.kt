/*
 * Chooses and draws the content for one page module from its module type. Before branching, it
 * builds two shared callbacks, one for header buttons and one for empty-state buttons, and passes
 * them to the latest video, gallery, news and store branches. Several branches wrap their screen
 * in a color provider fed with AppTheme.colorsOverrides, and three of them also derive a
 * background from gridConfig through resolveTextColor. Each branch turns taps into AppNavigation
 * calls, either directly or through small handler objects, and types with no branch draw nothing.
 */
package app.effects

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.NavController
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.carousel.state.MetadataCollection
import app.carousel.state.PageConfig
import app.carousel.state.PageTarget
import app.carousel.state.Preset
import app.carousel.state.WidgetKind
import app.config.Config
import app.football.model.ButtonTarget
import app.navigation4.AppNavigation
import app.styles.colors.MakerNewsColor
import app.ui.utils.resolveTextColor
import allnews.ui.AllNewsScreen
import allvideos.AllVideosScreen
import app.gallery.allgalleries.AllGalleriesScreen
import app.gallery.ui.LatestGalleriesScreen
import app.latestvideos.LatestVideoScreen
import app.navigation.NavigationModule
import ui.state.ScreenState
import ui.theme.AppTheme
import forms.FormScreen
import gallery.colors.GalleryColorLocals
import highlight.showHighlightScreen
import latestnews.LatestNewsScreen
import app.news.toNewsCardStyle
import app.news.NewsCardStyle
import shop.ui.ShopScreen
import sponsors3.SponsorsScreen
import tifo.tifoModule
import ui.form.ThemeProvider
import colors.ShopColorProvider

/**
 * Draws one page module according to its type. Widget kinds go to ShowWidgetModule, and every
 * other type is matched below. With a null navController, every navigation callback built here
 * does nothing.
 */
@Composable
fun showCommonModule(
    telemetry: AnalyticsTracker,
    contentId: String? = null,
    config: Config? = null,
    metaDataCollections: List<MetadataCollection>,
    navController: NavController? = null,
    showPreview: Boolean,
    module: Module,
    isEnabled: Boolean,
    preset: Preset?,
    pageConfig: PageConfig,
    snackbarHostState: SnackbarHostState,
    onAction: (()-> Unit)? = null,
    showBanner: Boolean? = null,
    isErrorOrEmptyModule: (ScreenState) -> Unit,
    onLinkClick: ((String) -> Unit)? = null,
    content: (@Composable () -> Unit) -> Unit = {},
    onLoginClick: () -> Unit ,
    gridConfig: GridConfig,
) {


    // Read once and used twice: first for the widget-kind check, then as the subject of the when.
    val moduleType = module.moduleType
    // Captured here because LocalUriHandler.current can only be read during composition, while
    // onEmptyClick and the highlight callback run later, from click events outside composition.
    val uriHandler = LocalUriHandler.current

    // The header button or header action callback for the latest video, gallery, news and store
    // modules; the target is passed through unchanged to navigateToButtonAction.
    val onPageTarget: (PageTarget) -> Unit = { target ->
        navController?.let{
            AppNavigation.navigateToButtonAction(navController, target)
        }
    }
    // Acts only when the module state has an empty-state button; otherwise the click is ignored. A
    // non-empty page wins over the url: with page "x" the app navigates to page "x", and with page
    // "" it opens button.url externally through the captured uriHandler.
    val onEmptyClick: () -> Unit = {
        module.state?.empty?.button?.let { button ->
            if (button.page.isNotEmpty()) {
                navController?.let{
                    AppNavigation.navigateToPage(navController, button.page, true)
                }
            }
            else {
                navController?.let{
                    AppNavigation.openExternalUrl(navController, uriHandler, button.url)
                }
            }
        }
    }

    // Widget kinds never reach the when below. They are always drawn with showGam set to
    // false.
    if (moduleType.widgetKind() == WidgetKind.WIDGET) {
        // Parameters are renamed on the way: showPreview becomes showSignIn, onAction becomes
        // onCtaClick, showBanner becomes ctaEnabled, onLinkClick becomes onStringClick and content
        // becomes contentWrapper. preset, pageConfig, isEnabled and metaDataCollections are not
        // passed to widgets at all.
        ShowWidgetModule(telemetry,
            sectionName = contentId,
            config = config,
            navController = navController,
            showSignIn = showPreview,
            module = module,
            snackbarHostState = snackbarHostState,
            onCtaClick = onAction,
            ctaEnabled = showBanner,
            isErrorOrEmptyModule = isErrorOrEmptyModule,
            onStringClick = onLinkClick,
            onLoginClick = onLoginClick,
            gridConfig = gridConfig,
            contentWrapper = content,
            showGam = false)
    } else {
        // Any type without a branch falls into the empty else, which draws nothing and does not
        // call isErrorOrEmptyModule.
        when (moduleType) {
            // isEnabled is used here as showTabs. NewsClickHandler opens a tap with the module's
            // featured card design when its flag is true, and with the list card design otherwise.
            ModuleType.LIST_NEWS -> {
                val colors = AppTheme.colorsOverrides
                MakerNewsColor(
                    overrideColors = colors,
                    content = {
                        AllNewsScreen(
                            telemetry,
                            module,
                            preset = preset,
                            showTabs = isEnabled,
                            metadataCollection = metaDataCollections,
                            onClick = NewsClickHandler(navController, module)
                        )
                    })
            }

            // isEnabled and the caller's preset are passed by position. Taps go through
            // ItemNavigationHandler, so they open the gallery by id.
            ModuleType.LIST_GALLERY -> {
                val colors = AppTheme.colorsOverrides
                GalleryColorLocals.provide(
                    colorOverrides = colors,
                    content = {
                        AllGalleriesScreen(
                            isEnabled,
                            telemetry,
                            module,
                            preset,
                            metaDataCollections,
                            onGalleryClick = ItemNavigationHandler(navController)
                        )
                    })
            }

            // This branch has no color provider. The trailing lambda opens the tapped video by its
            // id.
            ModuleType.LIST_VIDEO -> {
                AllVideosScreen(
                    telemetry,
                    module,
                    preset,
                    showTabs = isEnabled,
                    metadataCollection = metaDataCollections
                ) { video ->
                    navController?.let{
                        AppNavigation.navigateToVideo(navController, video.id)
                    }
                }
            }

            // Unlike the video list, this branch takes gridConfig and the shared header and
            // empty-state callbacks, and it can report an error or empty state through
            // isErrorOrEmptyModule.
            ModuleType.MODULE_LATEST_VIDEO -> {
                LatestVideoScreen(
                    isEnabled,
                    module,
                    gridConfig,
                    isErrorOrEmptyModule = isErrorOrEmptyModule,
                    onHeaderButtonClick = onPageTarget,
                    onEmptyStateClick = onEmptyClick
                ) { video ->
                    navController?.let{
                        AppNavigation.navigateToVideo(navController, video.id)
                    }
                }
            }

            ModuleType.MODULE_LATEST_GALLERY -> {
                val colors = AppTheme.colorsOverrides
                // The value resolved from gridConfig is given to the color provider as its
                // background.
                val background = resolveTextColor(gridConfig)
                GalleryColorLocals.provide(
                    colorOverrides =colors,
                    background = background,
                    content = {
                        LatestGalleriesScreen(
                            isEnabled,
                            module,
                            gridConfig,
                            isErrorOrEmptyModule,
                            onHeaderButtonClick = onPageTarget,
                            onGalleryClick = ItemDetailHandler(navController),
                            onEmptyStateClick = onEmptyClick
                        )
                    })
            }

            // Like the gallery branch, the background is resolved from gridConfig. Taps are handed
            // to NewsNavigator instead of NewsClickHandler.
            ModuleType.MODULE_LATEST_NEWS -> {
                val colors = AppTheme.colorsOverrides
                val background = resolveTextColor(gridConfig)
                // applyColor is true only when the module's list card design maps to NewsCardStyle.B. Every
                // other preset gets false.
                MakerNewsColor(
                    overrideColors = colors,
                    color = background,
                    applyColor = module.moduleConfig.listCardDesign.toNewsCardStyle() == NewsCardStyle.B,
                    content = {
                        LatestNewsScreen(
                            isEnabled,
                            module = module,
                            isErrorOrEmptyModule = isErrorOrEmptyModule,
                            onHeaderActionClick = onPageTarget,
                            onClick = NewsNavigator(navController, module),
                            onEmptyStateClick = onEmptyClick
                        )
                    })
            }

            // The background is resolved from gridConfig inline. Item taps go to a
            // NavigationEventHandler built on the same nullable navController.
            ModuleType.MODULE_STORE -> {
                val colors = AppTheme.colorsOverrides
                ShopColorProvider.provide(
                    colorOverrides = colors,
                    background = resolveTextColor(gridConfig),
                    content = {
                        ShopScreen(
                            isEnabled,
                            module,
                            gridConfig,
                            isErrorOrEmptyModule,
                            onHeaderActionClick = onPageTarget,
                            onItemShopClick = NavigationEventHandler(
                                navController
                            ),
                            onEmptyStateClick = onEmptyClick
                        )
                    })
            }

            // This branch uses the module's own preset and data, not the preset parameter. It gets
            // no navigation callbacks, only the snackbar host for its messages.
            ModuleType.MODULE_FORM -> {
                val colors = AppTheme.colorsOverrides
                ThemeProvider.provide(colorOverrides = colors) {
                    FormScreen(
                        module = module.data,
                        preset = module.preset,
                        isErrorOrEmptyModule = isErrorOrEmptyModule,
                        snackbarHostState = snackbarHostState,
                    )
                }
            }

            // This is the only branch that receives pageConfig. navController is passed on as is,
            // even when it is null.
            ModuleType.MODULE_MENU -> {
                NavigationModule(navController, module, pageConfig)
            }
            // Only the module is passed, so this branch has no navigation or error reporting.
            ModuleType.MODULE_TIFO ->{
                tifoModule(module)
            }

            // The callback receives a url and an isInApp flag. When isInApp is set, the url is
            // used as a page id in PageIdTarget with 0.
            ModuleType.MODULE_HIGHLIGHT -> showHighlightScreen(
                module,
                gridConfig
            ) { url ,isInApp->
                if( isInApp){
                    navController?.let{
                        AppNavigation.navigateToButtonAction(navController, PageTarget.PageIdTarget(url, 0))
                    }
                }
                else{
                    // The choice between the in-app web view and the external browser depends on
                    // the module's button target, not on the url. SELF opens the web view with an
                    // empty second argument and false; any other target opens the url through
                    // uriHandler.
                    if (module.info.button.target == ButtonTarget.SELF) {
                        navController?.let{
                            AppNavigation.navigateToWebView(navController,
                                url,
                                "",
                                false)
                        }
                    }
                    else {
                        navController?.let{
                            AppNavigation.openExternalUrl(navController, uriHandler, url)
                        }
                    }
                }

            }
            // Sponsors get only the module and gridConfig, with no callbacks.
            ModuleType.MODULE_SPONSORS -> SponsorsScreen(module, gridConfig)

            else -> {}
        }
    }
}

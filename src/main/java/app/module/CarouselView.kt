package app.module

import analytics.AnalyticsTracker
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import app.carousel.state.GridConfig
import app.carousel.state.MetadataCollection
import app.carousel.state.Module
import app.carousel.state.PageConfig
import app.carousel.state.Preset
import app.config.Config
import app.login2.LoginManager
import app.ui.action.ActionContent
import ui.state.ScreenState

/** The page's module dispatch (ShowModule) in the form the comparator's list items call it. */
@Composable
fun CarouselView(
    telemetry: AnalyticsTracker,
    sectionName: String,
    config: Config,
    metadataCollections: List<MetadataCollection>,
    navController: NavController?,
    loginManager: LoginManager,
    module: Module,
    isFirstLoad: Boolean,
    tabs: Preset?,
    page: PageConfig,
    snackbarHostState: SnackbarHostState,
    onRetry: () -> Unit,
    apiCtaBannerVisible: Boolean,
    onModuleStateChanged: (ScreenState) -> Unit,
    onSectionExpanded: (String) -> Unit,
    onActionsChanged: (List<ActionContent>) -> Unit,
    onTopContent: (@Composable () -> Unit) -> Unit,
    onBottomContent: (@Composable () -> Unit) -> Unit,
    onDismiss: () -> Unit,
    gridConfig: GridConfig,
) = ShowModule(
    telemetry, sectionName, config, metadataCollections, navController, loginManager, module, isFirstLoad, tabs, page,
    snackbarHostState, onRetry, apiCtaBannerVisible, onModuleStateChanged, onSectionExpanded, onActionsChanged,
    onTopContent, onBottomContent, onDismiss, gridConfig,
)

/** The same dispatch in the named form the comparator's grid-tab pager calls (the background is the page's). */
@Composable
fun ShowModule(
    resources: AnalyticsTracker,
    title: String,
    eventTracker: Config,
    pageConfig: List<MetadataCollection>,
    navController: NavController?,
    navigationHandler: LoginManager,
    config: Module,
    hasSponsors: Boolean,
    fixturesTabs: Preset?,
    pageInfo: PageConfig,
    snackbarHostState: SnackbarHostState,
    onRetry: () -> Unit,
    isCtaSelected: Boolean,
    backgroundColor: androidx.compose.ui.graphics.Color?,
    onSelect: (ScreenState) -> Unit,
    onCtaToggle: (String) -> Unit,
    onItemCreated: (List<ActionContent>) -> Unit,
    headerContent: (@Composable () -> Unit) -> Unit,
    footerContent: (@Composable () -> Unit) -> Unit,
    showCloseButton: () -> Unit,
    gridConfig: GridConfig,
) = ShowModule(
    resources, title, eventTracker, pageConfig, navController, navigationHandler, config, hasSponsors, fixturesTabs, pageInfo,
    snackbarHostState, onRetry, isCtaSelected, onSelect, onCtaToggle, onItemCreated, headerContent, footerContent,
    showCloseButton, gridConfig,
)

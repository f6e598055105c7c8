/*
 * Renders a page from a view model as a Compose screen: it picks the theme, reads the page result
 * and draws error, empty or grid content, with module rows, tab pagers and overlay warnings.
 * GenericScreen decides whether the content sits inside a Scaffold with a back top bar, then hands
 * everything to ShowContent. ShowContent reads uiState.pageInfo and draws an error view for a
 * Left. For a Right it walks page.grids and emits one ShowModule per module, starting page
 * tracking and grid loading through LaunchedEffect. The view model's password, showHeader and
 * isRefreshing state link the top bar, the title and the password dialog.
 */
package app.module

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.carousel.state.AccessControlStatus
import app.carousel.state.GridType
import app.carousel.state.Module
import app.tabs.CategorizedTabRow
import app.carousel.state.ModuleType
import app.either.Either
import app.error.ui.drawEmptyView
import app.error.ui.ErrorView
import app.login2.LoginManager
import app.mapping2.DateFormatter
import app.navigation4.hexToColor
import app.repositories.UiError
import app.theme4.AppThemeOverrides
import app.ui.components.ProgressBarFullScreen
import app.ui.utils.PageSectionMapper
import app.ui.utils.PasswordComposables
import app.ui.utils.ExclusiveContentWarningUtils.displayExclusiveContentWarning
import app.ui.utils.DisplayHiddenExpiredWarning
import app.ui.utils.getContrastingColor
import app.ui.utils.resolveTextColor
import ads.ShowAds
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch
import theme.colors.tabs.MakerTabsColor
import ui.theme.AppTheme
import ui.theme.ThemeMode
import ui.theme.getColors
import ui.theme.getColorsOverrides
import ui.topappbar.BackTopBar
import java.util.Calendar

/**
 * Entry composable for the screen. With viewModel.tabBar set it wraps ShowContent in a Scaffold
 * whose top bar can show a composable pushed up from the modules; otherwise it calls ShowContent
 * with its default no-op callbacks, no padding and no bottom sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GenericScreen(
    telemetry: AnalyticsTracker,
    navController: NavController,
    viewModel: GenericScreenViewModel = hiltViewModel(),
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit,
    gamStickyAdContent: (@Composable () -> Unit) -> Unit
) {

    val selectedTabState = rememberSaveable { mutableStateOf(false) }

    // uiState is read once here and again inside ShowContent, so the loading flag and the page
    // result both come from the same view model state.
    val uiState = viewModel.uiState.value

    // The full-screen progress bar appears only while loading after the first load; during the
    // first load this condition is false, so no overlay is drawn.
    if (uiState.loading && !viewModel.isFirstLoad) {
        ProgressBarFullScreen()
    }

    // Built with a hidden sheet that skips the partially expanded state. It is passed to
    // ShowContent only on the tab bar path.
    val bottomSheetState = BottomSheetScaffoldState(
        SheetState(
            skipPartiallyExpanded = true,
            density = LocalDensity.current,
            initialValue = SheetValue.Hidden
        ),
        snackbarHostState
    )

    // These hold composables that modules hand up through the ShowContent callbacks. Because they
    // are mutableStateOf, a new assignment recomposes whoever reads them.
    var composable by remember { mutableStateOf<@Composable () -> Unit>({}) }
    var composableCollapser by remember { mutableStateOf<@Composable () -> Unit>({}) }

    // tabBar chooses between the Scaffold layout with BackTopBar and a bare ShowContent. Only the
    // Scaffold path forwards gamStickyAdContent, the setter callbacks and the content padding.
    if (viewModel.tabBar) {
        Scaffold(
            topBar = {
                BackTopBar(
                    viewModel.password.value,
                    false,
                    viewModel.sections.value,
                    AppTheme.LocalTypography.current.title40,
                    Modifier,
                    {
                        // Calls whatever composable was last stored through the
                        // composableCollapser setter passed to ShowContent. Before anything is
                        // stored it draws nothing, since the initial value is an empty lambda.
                        composableCollapser()
                    }
                ) {
                    // The back action just pops the NavController back stack.
                    navController.popBackStack()
                }
            }
        ) {
            // The Scaffold's inner PaddingValues is passed as the last argument, so ShowContent
            // pads its Box and keeps content out from under the top bar.
            ShowContent(telemetry, navController, viewModel, snackbarHostState, loginManager, onLoginClick, onRegisterClick, startService, { composable = it }, { composableCollapser = it }, gamStickyAdContent, bottomSheetState, it)
        }
    } else {
        // Without the tab bar, the setters, gamStickyAdContent, bottomSheetState and padding all
        // take the defaults in ShowContent, so stored composables and sticky ad content go
        // nowhere.
        ShowContent(telemetry, navController, viewModel, snackbarHostState, loginManager, onLoginClick, onRegisterClick, startService)
    }
}

/**
 * Draws the page body for the current pageInfo. It themes the page, installs pull-to-refresh and
 * chooses between the error, empty and grid views. Restriction, expiry and exclusive-content
 * overlays are then drawn in the same Box.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalMaterialApi::class)
@Composable
fun ShowContent(
    telemetry: AnalyticsTracker,
    navController: NavController,
    genericScreenViewModel: GenericScreenViewModel,
    snackbarHostState: SnackbarHostState,
    loginManager: LoginManager,
    onLoginClick: () -> Unit,
    onRegisterClick: () -> Unit,
    startService: () -> Unit,
    composable: (@Composable () -> Unit) -> Unit = {},
    composableCollapser: (@Composable () -> Unit) -> Unit = {},
    gamStickyAdContent: (@Composable () -> Unit) -> Unit = {},
    bottomSheetState: BottomSheetScaffoldState? = null,
    padding: PaddingValues? = null
) {
    // Visibility flags for API CTA banners, keyed by module.preset.randomHash. It is remembered
    // only, so it survives recomposition but not a saved-state restore. Being a state map, each
    // write recomposes the modules that read it.
    val apiBannerVisible = remember { mutableStateMapOf<String, Boolean>() }

    // Right carries the page, which may be null. Left carries a UiError that is shown with a
    // retry.
    when (val pageInfo = genericScreenViewModel.uiState.value.pageInfo) {
        is Either.Right -> {
            // A Right with a null page returns early and draws nothing at all, not even the error
            // view.
            val page = pageInfo.value ?: return

            // password.value is what GenericScreen passes as the first BackTopBar argument. It is
            // set on every composition: empty when the page hides its title, otherwise the page
            // name.
            if(page.hideTitle){
                genericScreenViewModel.password.value = ""
            }else{
                genericScreenViewModel.password.value = page.pageName
            }

            // The five theme inputs share one rule. While isLoading they come from session.config;
            // otherwise they come from loadedSession. For example, with isLoading false and
            // loadedSession null, the theme is LIGHT and all four colour values are null.
            val theme = if (genericScreenViewModel.isLoading) {
                genericScreenViewModel.session.config.theme
            } else {
                genericScreenViewModel.loadedSession?.theme ?: ThemeMode.LIGHT
            }
            val mainColor = if (genericScreenViewModel.isLoading) {
                genericScreenViewModel.session.config.brandPrimary
            } else {
                genericScreenViewModel.loadedSession?.brand
            }
            val secColor = if (genericScreenViewModel.isLoading) {
                genericScreenViewModel.session.config.brandSecondary
            } else {
                genericScreenViewModel.loadedSession?.secondary
            }
            val thirdColor = if (genericScreenViewModel.isLoading) {
                genericScreenViewModel.session.config.brandTertiary
            } else {
                genericScreenViewModel.loadedSession?.tertiary
            }
            val neutralColor = if (genericScreenViewModel.isLoading) {
                genericScreenViewModel.session.config.brandNeutral
            } else {
                genericScreenViewModel.loadedSession?.neutrals
            }
            // Corners, shadows and icon set always come from session.config, whatever isLoading
            // says. Missing custom colours become an AppThemeOverrides with four nulls.
            AppTheme.ProvideTheme(
                themeMode = theme,
                colorsLight = mainColor,
                colorsDefault = secColor,
                colorsHigh = thirdColor,
                fontSizeSet = neutralColor,
                cornerRadius = genericScreenViewModel.session.config.brandCorners,
                shadowStyles = genericScreenViewModel.session.config.brandShadows,
                lineStyle = genericScreenViewModel.session.config.brandIconSet,
                customColors = genericScreenViewModel.session.config.color ?: AppThemeOverrides(null, null, null, null)
            ) {
                // The Box carries the page background, the Scaffold padding (zero when absent) and
                // pull-to-refresh. Its refreshing flag follows uiState.loading, and a pull runs
                // ReloadAction.
                Box(
                    modifier = Modifier
                        .background(getColors().background().primary())
                        .padding(padding ?: PaddingValues())
                        .pullRefresh(
                            rememberPullRefreshState(
                                genericScreenViewModel.uiState.value.loading, ReloadAction(genericScreenViewModel)
                            )
                        )
                ) {
                    // Order matters: an error is checked before emptiness, so a page that is both
                    // in error and empty shows the error view.
                    when {
                        genericScreenViewModel.hasError() ->
                            ErrorView(onTryAgain = ResetAndReloadAction(genericScreenViewModel))
                        genericScreenViewModel.isAllEmpty() ->
                            drawEmptyView(stringResource(id = R.string.no_results_available))
                        else -> {
                            Column(
                                verticalArrangement = Arrangement.Top
                            ) {
                                // The top ad sits outside the scrolling column, so it stays in
                                // place while the modules scroll.
                                ShowAds(navController, "top")
                                // Only this inner column scrolls. The 38dp bottom padding leaves
                                // room after the last module.
                                Column(
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .background(getColors().background().primary())
                                        .verticalScroll(rememberScrollState())
                                        .padding(bottom = 38.dp),
                                    verticalArrangement = Arrangement.Top
                                ) {

                                    // Here a page counts as expired only when it has a date, that
                                    // date is at or before now, and it is not kept active after
                                    // expiry. An empty date short-circuits before parsing; a
                                    // non-empty date that parses to null throws at the !!. The
                                    // result only decides whether the empty-state view offers a
                                    // retry.
                                    val expirationDate = page.accessControl.expirationDate
                                    val isExpired =
                                        (expirationDate.isNotEmpty() && DateFormatter.parseUtcDate(expirationDate)!! <= Calendar.getInstance().time && !page.accessControl.activeAfterExpired)

                                    // Content is drawn when at least one grid has direct modules,
                                    // or at least one grid's first tab area has modules. For
                                    // example, a single TAB grid whose only modules sit in its
                                    // second tab area fails both tests and falls to the
                                    // empty-state view.
                                    if (page.grids.isNotEmpty() && (page.grids.any { grid -> grid.modules.isNotEmpty() } || page.grids.any {
                                            it.gridTabsAreas.firstOrNull()?.gridArea?.modules
                                                ?.let { modules -> modules.isNotEmpty() }
                                                ?: false
                                        })) {
                                        // Keyed on Unit, this tracking call runs once each time
                                        // this branch enters composition, not on every
                                        // recomposition.
                                        LaunchedEffect(Unit) {
                                            genericScreenViewModel.newTrackPage(page = page, telemetry = telemetry)
                                        }
                                        for (grid in page.grids) {
                                            // Each grid gets its own column, tinted by its
                                            // configured background colour, or transparent when
                                            // hexToColor gives null.
                                            Column(
                                                modifier = Modifier.background(
                                                    hexToColor(
                                                        grid.config.styles.backgroundColor
                                                    ) ?: Color.Transparent
                                                ),
                                                verticalArrangement = Arrangement.Top
                                            ) {
                                                // Only TAB grids with at least one tab area get the
                                                // tab row and pager. Every other grid, including a
                                                // TAB grid with no tab areas, draws grid.modules in
                                                // order.
                                                if(grid.type == GridType.TAB && grid.gridTabsAreas.isNotEmpty()){
                                                    // The scope launches the pager animation from a
                                                    // click handler, where suspend calls cannot run
                                                    // directly.
                                                    val coroutineScope = rememberCoroutineScope()
                                                    // The page count is a lambda, so the pager re-reads
                                                    // the number of tab areas instead of fixing it at
                                                    // creation.
                                                    val pagerState = rememberPagerState(
                                                        pageCount = { grid.gridTabsAreas.size }
                                                    )

                                                    // The tab colours take the theme overrides, the grid
                                                    // background, a text colour resolved from the grid
                                                    // config, and a colour contrasted from the brand
                                                    // primary against the grid background.
                                                    MakerTabsColor(
                                                        getColorsOverrides(),
                                                        hexToColor(
                                                            grid.config.styles.backgroundColor
                                                        ),
                                                        resolveTextColor(grid.config),
                                                        getContrastingColor(getColors().brand().primary(), grid.config.styles.backgroundColor),
                                                    ) {
                                                        // The tabs sit in the tab row that the tab colours above style.
                                                        CategorizedTabRow(pagerState = pagerState) {
                                                        // One Tab per tab area. A tab is selected when the
                                                        // pager's current page equals its index, so swiping
                                                        // the pager also moves the selection.
                                                        for (i in grid.gridTabsAreas.indices) {
                                                            // A click first records the index with
                                                            // setPositionTab, then animates the pager. The view
                                                            // model therefore sees the new tab before the scroll
                                                            // finishes.
                                                            Tab(selected = pagerState.currentPage == i,
                                                                onClick = {
                                                                    genericScreenViewModel.setPositionTab(i)
                                                                    coroutineScope.launch {
                                                                        pagerState.animateScrollToPage(i)
                                                                    }
                                                                }) {
                                                                // The first module with a non-null globalTitle
                                                                // names the tab. A tab area without such a module
                                                                // gets an empty label.
                                                                val titleModule: Module? =
                                                                    grid.gridTabsAreas[i].gridArea?.modules?.firstOrNull {
                                                                        it.globalTitle != null
                                                                    }
                                                                Text(
                                                                    text = titleModule?.globalTitle ?: "",
                                                                    fontSize = 16.sp,
                                                                    maxLines = 1
                                                                )
                                                            }
                                                        }
                                                        }
                                                    }

                                                    // Each pager page shows the modules of the tab area
                                                    // at its index.
                                                    HorizontalPager(
                                                        state = pagerState,
                                                    ) {
                                                        val pagerIndex = it
                                                        // A null gridArea, null modules or an empty list all
                                                        // become an empty list, so the check below handles
                                                        // every one of them the same way.
                                                        val area: List<Module> = if(grid.gridTabsAreas[pagerIndex].gridArea?.modules.isNullOrEmpty()){
                                                           emptyList()
                                                        }else{
                                                            // gridArea and modules are non-null here, because
                                                            // isNullOrEmpty above returned false only for a
                                                            // present, non-empty list.
                                                            grid.gridTabsAreas[pagerIndex].gridArea!!.modules
                                                        }

                                                        // An empty tab shows an error view with
                                                        // reset-and-reload on that pager page only; the
                                                        // other tabs still render.
                                                        if(area.isEmpty()){
                                                            ErrorView(onTryAgain = ResetAndReloadAction(genericScreenViewModel))
                                                        }else{
                                                            Column {
                                                                for(module in area){
                                                                    // In the tab path the callbacks are wrapped in
                                                                    // remember, keyed on the module, the view model or
                                                                    // the map, so ShowModule gets the same instances
                                                                    // across recompositions. Banner entries are never
                                                                    // seeded here, so a missing key reads as false.
                                                                    ShowModule(
                                                                        telemetry = telemetry,
                                                                        sectionName = PageSectionMapper.toSectionName(page),
                                                                        config = genericScreenViewModel.session.config,
                                                                        metadataCollections = page.metadataCollections,
                                                                        navController = navController,
                                                                        loginManager = loginManager,
                                                                        module = module,
                                                                        isFirstLoad = genericScreenViewModel.isFirstLoad,
                                                                        tabs = page.tabsConfig,
                                                                        page = page,
                                                                        snackbarHostState = snackbarHostState,
                                                                        onRegisterClickAction = startService,
                                                                        apiCtaBannerVisible = apiBannerVisible[module.preset.randomHash]
                                                                            ?: false,
                                                                        onCloseApiCta = remember(
                                                                            module,
                                                                            genericScreenViewModel
                                                                        ) { ModuleStateSaver(genericScreenViewModel, module) },
                                                                        hasToggleSelection = remember(
                                                                            apiBannerVisible
                                                                        ) { ToggleSelection(apiBannerVisible) },
                                                                        actions = remember(genericScreenViewModel) {
                                                                            // Keyed on the view model alone, so one SetActions
                                                                            // instance is reused for all modules on every page
                                                                            // of this pager.
                                                                            SetActions(
                                                                                genericScreenViewModel
                                                                            )
                                                                        },
                                                                        composable = remember(
                                                                            composableCollapser
                                                                        ) { ContentWrapper(composableCollapser) },
                                                                        composableCollapser = remember(
                                                                            composableCollapser
                                                                        ) { ComposableWrapper(composableCollapser) },
                                                                        onLoginClick = onLoginClick,
                                                                        gridConfig = grid.config
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }else{
                                                    // Non-tab grids draw their direct modules in list
                                                    // order.
                                                    for (module in grid.modules) {

                                                        // A WIDGET_CTA entry is seeded as hidden only when
                                                        // its key is absent, so a value already toggled
                                                        // stays as it is. Modules sharing a randomHash share
                                                        // one entry.
                                                        if (module.moduleType == ModuleType.WIDGET_CTA && apiBannerVisible[module.preset.randomHash] == null) {
                                                            apiBannerVisible[module.preset.randomHash] = false
                                                        }

                                                        // Unlike the tab path, onCloseApiCta and actions are
                                                        // built anew on each composition here.
                                                        // composableCollapser wraps gamStickyAdContent
                                                        // rather than the collapser setter.
                                                        ShowModule(
                                                            telemetry = telemetry,
                                                            sectionName = PageSectionMapper.toSectionName(page),
                                                            config = genericScreenViewModel.session.config,
                                                            metadataCollections = page.metadataCollections,
                                                            navController = navController,
                                                            loginManager = loginManager,
                                                            module = module,
                                                            isFirstLoad = genericScreenViewModel.isFirstLoad,
                                                            tabs = page.tabsConfig,
                                                            page = page,
                                                            snackbarHostState = snackbarHostState,
                                                            onRegisterClickAction = startService,
                                                            apiCtaBannerVisible = apiBannerVisible[module.preset.randomHash]
                                                                ?: false,
                                                            onCloseApiCta = ModuleStateSaver(genericScreenViewModel, module),
                                                            hasToggleSelection = remember { ToggleSelection(apiBannerVisible) },
                                                            actions = SetActions(
                                                                genericScreenViewModel
                                                            ),
                                                            composable = remember(
                                                                composableCollapser
                                                            ) { ContentWrapper(composableCollapser) },
                                                            composableCollapser = remember(
                                                                gamStickyAdContent
                                                            ) { ComposableWrapper(gamStickyAdContent) },
                                                            onLoginClick = onLoginClick,
                                                            gridConfig = grid.config
                                                        )
                                                    }
                                                }
                                            }

                                        }

                                        // Keyed on modules.size, loadGrids runs when this branch
                                        // enters composition and again whenever the number of
                                        // modules in the view model changes.
                                        LaunchedEffect(genericScreenViewModel.modules.size) {
                                            genericScreenViewModel.loadGrids(page)
                                        }
                                    } else {
                                        // The empty-state view has no retry when the page counts
                                        // as expired under the rule above; otherwise Refresh is
                                        // offered.
                                        ErrorView(
                                            error = UiError.EmptyState(
                                                "module list empty"
                                            ),
                                            onTryAgain = if (isExpired) null else Refresh(
                                                genericScreenViewModel
                                            )
                                        )
                                    }
                                }
                            }
                            // This second check needs activeAfterExpired to be true, the opposite
                            // of the one above. For example, a past date with activeAfterExpired
                            // true shows the expired warning while the content stays visible.
                            val expirationDate = page.accessControl.expirationDate
                            val isExpired = expirationDate.isNotEmpty() && DateFormatter.parseUtcDate(expirationDate)!! <= Calendar.getInstance().time && page.accessControl.activeAfterExpired
                            if(isExpired){
                                DisplayHiddenExpiredWarning(page.accessControl)
                            }
                            // The password dialog is considered only when there is no date or the
                            // date is strictly after now. A date exactly equal to now counts as
                            // expired.
                            if (expirationDate.isEmpty() || DateFormatter.parseUtcDate(expirationDate)!! > Calendar.getInstance().time) {
                                //Page is not expired, so show Password dialog
                                val value = remember { mutableStateOf("") }
                                // The dialog also needs showHeader to be true and an access status
                                // whose type matches RESTRICTED. isRefreshing decides whether the
                                // password is shown.
                                if (genericScreenViewModel.showHeader.value && page.accessControl.status.type == AccessControlStatus.RESTRICTED.type)
                                    PasswordComposables.UtilsDisplayHiddenContentWarning(
                                        accessControl = page.accessControl,
                                        pass = value,
                                        isPasswordShown = genericScreenViewModel.isRefreshing.value,
                                        onConfirmation = PasswordSubmitLambda(genericScreenViewModel, value)
                                    )
                            }
                            // `!= true` treats a null auth, a null token and an empty token alike
                            // as logged out. The warning is drawn only for pages marked exclusive.
                            if (page.exclusiveContent == true && genericScreenViewModel.session.auth?.authToken?.isNotEmpty() != true) {
                                displayExclusiveContentWarning(
                                    config = genericScreenViewModel.session.config,
                                    onLoginClick = onLoginClick,
                                    onRegisterClick = onRegisterClick,
                                    telemetry = telemetry
                                )
                            }
                        }
                    }
                }
            }
        }
        is Either.Left -> {
            // A failed page load shows its UiError. Retry calls loadPage directly, not the
            // reset-and-reload path used by the views above.
            ErrorView(error = pageInfo.leftValue, onTryAgain = {
                genericScreenViewModel.loadPage()
            })
        }
    }
}

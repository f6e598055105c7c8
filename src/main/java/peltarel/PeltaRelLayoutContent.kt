/*
 * Draws a layout screen from a view model, choosing among an error view, an empty view, or the
 * loaded layout inside pull-to-refresh and vertical scrolling. The loaded layout is drawn grid by
 * grid and module by module. Competition-hub modules go to showPeltaRelModules with a tint taken
 * from either the app config or the current page data, and every other module goes to ShowModule.
 * The caller owns the shared state (search query, expanded-sections map, sheet visibility, loading
 * flag), and composition writes back into view-model state such as isNotHeaderLayout and query.
 */
package peltarel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import ui.theme.ThemeMode
import app.navigation4.hexToColor
import app.navigation4.resolveImageUrl
import app.football.model.WallpaperSize
import app.login2.LoginManager
import analytics.AnalyticsTracker
import app.carousel.state.ModuleType
import app.carousel.state.WidgetKind
import app.ui.utils.PageSectionMapper
import app.module.ShowModule
import app.error.ui.ErrorView
import app.error.ui.drawEmptyView
import app.repositories.UiError

/**
 * Holds the caller's state and callbacks so that invoke can pass the same objects to every module
 * it draws; nothing here owns or resets that state.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
internal class PeltaRelLayoutContent(
    private val viewModel: PeltaRelLayoutViewModel,
    private val searchQuery: MutableState<String?>,
    private val expandedSections: SnapshotStateMap<String, Boolean>,
    private val layoutScope: AnalyticsTracker,
    private val navController: NavController,
    private val expanded: Boolean,
    private val sheetState: SheetState,
    private val sheetVisible: MutableState<Boolean>,
    private val listState: LoginManager,
    private val snackbarHostState: SnackbarHostState,
    private val onClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val isLoadingState: MutableState<Boolean>,
) {

    /**
     * Checks for an error first and for emptiness second, and draws the layout only when both
     * checks are false; if viewModel.layout.value is null, nothing is drawn inside the padding.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {

        when {
            // This branch comes first, so a view model that reports both an error and emptiness
            // shows the error view.
            viewModel.hasError() -> {  // displays the error view
                // The flag is written during composition, so it is set again on every
                // recomposition while the error persists.
                viewModel.isNotHeaderLayout.value = true
                ErrorView(
                    onRetry = {
                        viewModel.reset().also {
                            // Reloads the competition picked before the reset.
                            viewModel.loadCompetition(searchQuery.value)
                        }
                    }
                )
            }

            // As in the error branch, the header flag is raised before the empty message is drawn.
            viewModel.isAllEmpty() -> {
                viewModel.isNotHeaderLayout.value = true
                drawEmptyView(stringResource(R.string.no_results_available))
            }

            else -> viewModel.layout.value?.let { layout ->
                val loadingState = viewModel.loadingState.value

                // The refresh indicator follows viewModel.loadingState, but pulling calls the
                // constructor's onRefresh callback rather than the view model directly.
                Box(
                    Modifier.pullRefresh(
                        state = rememberPullRefreshState(
                            refreshing = loadingState,
                            onRefresh = {
                                onRefresh()
                            },
                        )
                    )
                ) {

                    // The scroll position is remembered inside the Box, so it survives
                    // recomposition but starts over if this branch leaves composition, for example
                    // after an error.
                    val scrollState = rememberScrollState()

                    // Because padding comes before background, the colour fills only the area
                    // inside the scaffold padding. Because the 38dp bottom padding comes after
                    // verticalScroll, that space is added to the end of the scrolled content
                    // rather than outside the viewport.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(paddingValues)
                            .background(color = AppTheme.colors.backgroundColor)
                            .verticalScroll(scrollState)
                            .padding(bottom = 38.dp),
                        verticalArrangement = Arrangement.Top
                    ) {

                        // The query is rewritten on every composition of this column: it is empty
                        // when the title is hidden and the layout name otherwise.
                        if (layout.hideTitle) {
                            viewModel.query.value = ""
                        } else {
                            viewModel.query.value = layout.name
                        }

                        // modules are shown only when at least one grid has modules
                        if (layout.grids.isNotEmpty() && layout.grids.any { it.modules.isNotEmpty() }) {

                            // Calling first() is safe because the check above guarantees at least
                            // one grid. An empty first grid yields null and therefore false. The
                            // same value is passed as isContentVisible to every competition-hub
                            // module in every grid.
                            val isCompetitionHeaderModule =
                                layout.grids.first().modules.firstOrNull()?.moduleType == ModuleType.MODULE_COMPETITION_HUB_HEADER

                            // Each grid gets its own column, whose background is its configured
                            // hex colour, or transparent when hexToColor returns null.
                            layout.grids.forEach { grid ->

                                Column(
                                    modifier = Modifier.background(
                                        color = grid.config.styles.backgroundColor.hexToColor()
                                            ?: Color.Transparent
                                    ),
                                    verticalArrangement = Arrangement.Top
                                ) {

                                    // Modules are drawn in list order inside their grid's column.
                                    grid.modules.forEach { module ->

                                        if (module.moduleType == ModuleType.WIDGET_CTA && expandedSections[module.preset.randomHash] == null) {
                                            // Only missing keys are seeded with false, so a value
                                            // already stored for that hash, such as true after a
                                            // toggle, is kept across recompositions.
                                            expandedSections[module.preset.randomHash] = false
                                        }

                                        // The widget kind alone decides which renderer a module
                                        // gets; every kind other than COMPETITION_HUB goes to
                                        // ShowModule.
                                        when (module.moduleType.widgetKind()) {

                                            WidgetKind.COMPETITION_HUB -> {

                                                with(viewModel) {

                                                    // Inside with(viewModel), session, firstLoad,
                                                    // currentPageData, competition and editions all
                                                    // resolve on the view model.
                                                    val appConfig = session.config

                                                    // On first load, the tint comes from the app's
                                                    // brandSecondary: for example, a LIGHT theme yields
                                                    // brandSecondary.surface, and any other theme yields
                                                    // brandSecondary.secondary. After first load, the
                                                    // same rule is applied to currentPageData. The
                                                    // result is null when the chosen source or its
                                                    // secondary colours are missing.
                                                    val competitionColor =
                                                        if (firstLoad.value) {
                                                            if (appConfig.theme == ThemeMode.LIGHT) appConfig.brandSecondary?.surface else appConfig.brandSecondary?.secondary
                                                        } else {
                                                            if (currentPageData?.theme == ThemeMode.LIGHT) currentPageData?.secondary?.surface else currentPageData?.secondary?.secondary
                                                        }

                                                    // The local value shadows the view model's
                                                    // competition property for the rest of this block.
                                                    // The header image falls back from the resolved
                                                    // small image to the competition name and then to an
                                                    // empty string.
                                                    val competition = competition.value
                                                    showPeltaRelModules(
                                                        telemetry = layoutScope,
                                                        navController = navController,
                                                        isHeaderVisible = expanded,
                                                        isContentVisible = isCompetitionHeaderModule,
                                                        pageTitle = layout.name,
                                                        competitionName = competition?.name ?: "",
                                                        competition = competition,
                                                        headerImage = competition?.image?.resolveImageUrl(
                                                            WallpaperSize.SMALL
                                                        ) ?: competition?.name ?: "",
                                                        moduleEditions = editions.value,
                                                        module = module,
                                                        isErrorOrEmptyModule = ModuleStateUpdater(
                                                            this@with,
                                                            module
                                                        ),
                                                        gridConfig = grid.config,
                                                        bottomSheetState = sheetState,
                                                        openBottomSheet = remember(sheetVisible) {
                                                            // The setter is remembered with sheetVisible as its
                                                            // key, so one instance is reused until a different
                                                            // state object is passed in.
                                                            BooleanStateSetter(sheetVisible)
                                                        },
                                                        iconTint = competitionColor,
                                                        addSaveUnfollowBtn = isLoadingState.value
                                                    )

                                                }
                                            }

                                            else -> {
                                                // The isFirstLoad parameter receives isRefreshing,
                                                // not firstLoad. The CTA banner visibility is read
                                                // from the expanded-sections map seeded above, with
                                                // false when the hash has no entry.
                                                ShowModule(
                                                    telemetry = layoutScope,
                                                    sectionName = PageSectionMapper.toSectionName(layout),
                                                    config = viewModel.session.config,
                                                    metadataCollections = layout.metadataCollections,
                                                    navController = navController,
                                                    loginManager = listState,
                                                    module = module,
                                                    isFirstLoad = viewModel.isRefreshing.value,
                                                    tabs = layout.tabsConfig,
                                                    page = layout,
                                                    snackbarHostState = snackbarHostState,
                                                    onRegisterClickAction = onClick,
                                                    apiCtaBannerVisible = expandedSections[module.preset.randomHash]
                                                        ?: false,
                                                    onCloseApiCta = ModuleStateStore(
                                                        viewModel,
                                                        module
                                                    ),
                                                    hasToggleSelection = remember {
                                                        // Because remember has no key here, the selector
                                                        // keeps the first expandedSections map it saw, even
                                                        // if a later instance of this class passes a
                                                        // different map.
                                                        HashKeySelector(expandedSections)
                                                    },
                                                    actions = ActionsListIgnorer,
                                                    composable = {},
                                                    composableCollapser = {},
                                                    onLoginClick = onClick,
                                                    gridConfig = grid.config
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // The effect is keyed on the number of modules, so it restarts and
                            // calls checkModules again whenever that count changes. It uses the
                            // layout grids captured when it launched.
                            LaunchedEffect(viewModel.modules.size) {
                                viewModel.checkModules(grids = layout.grids)
                            }
                        } else {
                            // This view is reached when there are no grids or when every grid has
                            // an empty module list. Retry performs the same reset-then-load
                            // sequence as the error branch above.
                            ErrorView(
                                UiError.EmptyState("module list empty"),
                                onRetry = {
                                    viewModel.reset()
                                    viewModel.loadCompetition(searchQuery.value)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

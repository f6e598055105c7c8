/*
 * Renders the venue page body from CalroLioViewModel state, choosing in order an error view, an
 * empty view, or the selected layout's grids inside a scrollable, pull-to-refresh column.
 * Venue-kind modules go to ShowVenueModules and all others go to ShowModule; these ShowModule
 * calls share the expandedStates map for CTA banner visibility and toggling. During composition it
 * writes errorVisible and venueName back into the view model, and after drawing modules it
 * launches GridsLoadEffect to check them whenever the number of module states changes.
 */
package calrolio

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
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
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.navigation4.hexToColor
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import app.repositories.UiError
import app.error.ui.EmptyView
import app.error.ui.ErrorView
import app.carousel.state.ModuleType
import app.carousel.state.WidgetKind
import app.login2.LoginManager
import app.module.ShowModule
import app.ui.utils.PageSectionMapper.toSectionName

/**
 * expandedStates is keyed by preset id, not module id, so modules sharing a preset share one open
 * or closed flag.
 */
class CalroLioContent(
    private val viewModel: CalroLioViewModel,
    private val expandedStates: SnapshotStateMap<String, Boolean>,
    private val navController: NavController,
    private val tracker: AnalyticsTracker,
    private val repository: LoginManager,
    private val snackbarHostState: SnackbarHostState,
    private val onRefresh: () -> Unit,
    private val onRetry: () -> Unit,
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(p: PaddingValues) {
        // An error wins over emptiness; isAllEmpty is consulted only when no error is visible.
        if (viewModel.isErrorVisible()) {
            viewModel.errorVisible.value = true
            // Retry here clears the error and fetches the venue again through DismissErrorAction.
            ErrorView(onRetry = DismissErrorAction(viewModel))
        } else if (viewModel.isAllEmpty()) {
            // The empty case raises the same errorVisible flag as the error case, while the layout
            // branch leaves it unchanged.
            viewModel.errorVisible.value = true
            EmptyView(stringResource(R.string.no_results_available))
        } else {
            // No layout yet draws nothing at all, with neither an error nor an empty view.
            val pageConfig = viewModel.selectedLayout.value
            if (pageConfig != null) {
                // The indicator follows isRefreshing(), and a pull calls fetchVenue directly
                // rather than the onRefresh callback.
                val pullState = rememberPullRefreshState(viewModel.isRefreshing(), { viewModel.fetchVenue() })
                Box(
                    modifier = Modifier.pullRefresh(pullState),
                ) {
                    // padding(p) comes before background, so the colour fills only the area inside
                    // the given padding; the 38 dp bottom padding follows verticalScroll, so it
                    // adds space at the end of the scrolled content.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(p)
                            .background(AppTheme.colors.backgroundColor)
                            .verticalScroll(rememberScrollState())
                            .padding(bottom = 38.dp),
                    ) {
                        // Written during composition, so it is set again on each recomposition.
                        // A page that hides its title gives the top bar an empty name.
                        if (pageConfig.hideTitle) {
                            viewModel.venueName.value = ""
                        } else {
                            viewModel.venueName.value = pageConfig.name
                        }
                        val grids = pageConfig.grids
                        // Modules are only drawn when at least one grid has any.
                        if (!grids.isNotEmpty() || !grids.any { it.modules.isNotEmpty() }) {
                            // Retry here fetches the venue again through RefreshAction.
                            ErrorView(UiError.EmptyState("module list empty"), onRetry = RefreshAction(viewModel))
                        } else {
                            // Once any grid has modules, every grid is drawn, including empty
                            // ones; for example, grids with 0 and 3 modules give one empty
                            // coloured column and then a column of three modules.
                            for (grid in grids) {
                                // A null colour leaves the grid transparent.
                                val color = hexToColor(grid.config.styles.backgroundColor)
                                Column(
                                    modifier = Modifier.background(color ?: Color.Transparent),
                                ) {
                                    for (module in grid.modules) {
                                        // A CTA widget gets a false entry only when its preset has
                                        // none, so its banner starts hidden and a later toggle is
                                        // not reset by recomposition.
                                        if (module.moduleType == ModuleType.WIDGET_CTA && expandedStates[module.preset.presetId] == null) {
                                            expandedStates[module.preset.presetId] = false
                                        }
                                        // Venue-kind modules get the current venue and a
                                        // ModuleStateSaver instead of the page, tracking and CTA
                                        // arguments that ShowModule takes.
                                        if (module.moduleType.widgetKind() == WidgetKind.VENUE) {
                                            ShowVenueModules(navController, module, ModuleStateSaver(viewModel, module), viewModel.venue.value)
                                        } else {
                                            // Banner visibility reads the same preset entry that
                                            // HashKeyToggle flips, and a missing entry means
                                            // hidden; onCloseApiCta records the reported state in
                                            // moduleStates, and the action and collapser callbacks
                                            // do nothing.
                                            ShowModule(
                                                telemetry = tracker,
                                                sectionName = toSectionName(pageConfig),
                                                config = viewModel.session.config,
                                                metadataCollections = pageConfig.metadataCollections,
                                                navController = navController,
                                                loginManager = repository,
                                                module = module,
                                                isFirstLoad = viewModel.isReady,
                                                tabs = pageConfig.tabsConfig,
                                                page = pageConfig,
                                                snackbarHostState = snackbarHostState,
                                                onRegisterClickAction = onRefresh,
                                                apiCtaBannerVisible = expandedStates[module.preset.presetId] ?: false,
                                                onCloseApiCta = ModuleStateSetter(viewModel, module),
                                                hasToggleSelection = remember { HashKeyToggle(expandedStates) },
                                                actions = ActionListNoOp,
                                                composable = ContentNoOp,
                                                composableCollapser = ContentNoOp,
                                                onLoginClick = onRetry,
                                                gridConfig = grid.config,
                                            )
                                        }
                                    }
                                }
                            }
                            // The effect restarts only when the count of module states changes, so
                            // a new module id reporting a state triggers checkModules again, while
                            // overwriting an existing id's state does not.
                            LaunchedEffect(viewModel.moduleStates.size, GridsLoadEffect(viewModel, pageConfig))
                        }
                    }
                }
            }
        }
    }
}

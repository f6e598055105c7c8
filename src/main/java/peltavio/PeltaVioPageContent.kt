/*
 * Renders one page as a callable composable. It first asks the view model for an error or empty
 * state, and either case shows a fallback view and turns on the back button. Otherwise it draws
 * the selected layout in a scrolling column with pull-to-refresh. Each grid becomes a colored
 * column whose modules go, by widget kind, to ShowPeltaVioModules or ShowModule. The
 * expandedStates map and the dialogVisible flag are shared with the caller. After the page body, a
 * match section is composed when the view model holds a selected match.
 */
package peltavio

import android.content.Context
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
import app.error.ui.ErrorView
import app.error.ui.EmptyView
import app.navigation4.hexToColor
import app.repositories.UiError
import app.login2.LoginManager
import app.carousel.state.ModuleType
import app.carousel.state.WidgetKind
import ui.theme.AppTheme
import app.ui.utils.PageSectionMapper
import analytics.AnalyticsTracker
import up.ColorLocals
import app.module.ShowModule

/**
 * The analytics tracker is stored as actions and the LoginManager as tracker; each is passed to
 * the modules under a different parameter name.
 */
class PeltaVioPageContent(
    private val context: Context,
    private val snackbarHostState: SnackbarHostState,
    private val dialogVisible: MutableState<Boolean>,
    private val expandedStates: SnapshotStateMap<String, Boolean>,
    private val navController: NavController,
    private val actions: AnalyticsTracker,
    private val tracker: LoginManager,
    private val viewModel: PeltaVioLayoutViewModel,
    private val onMatchClick: () -> Unit,
    private val onFavoriteClick: () -> Unit,
    private val onRefresh: () -> Unit,
    private val onPrimaryAction: () -> Unit
) {
    /**
     * The order of checks matters: error beats empty, and both return before the layout is read. A
     * missing layout returns early as well, which also skips the match section at the end.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(padding: PaddingValues) {
        val vm = viewModel
        val hasE = vm.isErrorVisible()
        if (hasE) {
            // This flag is written during composition, so every recomposition in the error state
            // sets it to true again.
            vm.showBackButton.value = true
            ErrorView(onTryAgain = LaunchLoadAction(vm))
            return
        }
        val emp = vm.isAllEmpty()
        if (emp) {
            vm.showBackButton.value = true
            EmptyView(message = stringResource(R.string.no_results_available))
            return
        }
        // Use the already-fetched selectedLayout from PeltaVioViewModel
        val layout = vm.selectedLayout.value ?: return
        // Pull-to-refresh follows the loadingLayouts state
        val isLoading = vm.loadingLayouts.value
        // The indicator tracks loadingLayouts, and a pull runs the same LaunchLoadAction as the
        // error view's retry.
        val pullState = rememberPullRefreshState(
            refreshing = isLoading,
            onRefresh = LaunchLoadAction(vm)
        )
        val colors = AppTheme.LocalColors.current
        // Scaffold padding is applied before pullRefresh, so pull gestures are handled inside the
        // padded area.
        Box(
            modifier = Modifier
                .padding(padding)
                .pullRefresh(pullState)
        ) {
            // Padding comes after verticalScroll, so the 38dp gap sits at the end of the scrolled
            // content rather than outside the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colors.background.surface)
                    .verticalScroll(rememberScrollState())
                    .padding(bottom = 38.dp),
                verticalArrangement = Arrangement.Top
            ) {

                // This is written on every recomposition: a hidden title clears filterText,
                // otherwise it mirrors pageName.
                if (layout.hideTitle) {
                    vm.filterText.value = ""
                } else {
                    vm.filterText.value = layout.pageName
                }

                val session = vm.session
                val match = vm.selectedMatch.value

                val grids = layout.grids
                // Two grids that both have no modules give false and show the error view. If one
                // grid has a module, all grids render, and the empty ones become empty columns.
                val canRender =
                    grids.isNotEmpty() && grids.any { it.modules.isNotEmpty() }
                if (canRender) {
                    for (grid in grids) {
                        // A null from hexToColor falls back to a transparent background.
                        val bgColor = grid.config.styles.backgroundColor.hexToColor()
                        Column(
                            modifier = Modifier.background(bgColor ?: Color.Transparent),
                            verticalArrangement = Arrangement.Top
                        ) {
                            for (module in grid.modules) {
                                // Only CTA widgets get an entry here, and only when their
                                // randomHash key is missing. A toggle the user already made
                                // therefore survives recomposition, while other module types read
                                // the map with a false fallback.
                                if (module.moduleType == ModuleType.WIDGET_CTA) {
                                    if (expandedStates[module.preset.randomHash] == null) {
                                        expandedStates[module.preset.randomHash] = false
                                    }
                                }
                                // FOOTBALL modules go to ShowPeltaVioModules, and every other kind
                                // goes to ShowModule.
                                when (module.moduleType.widgetKind()) {
                                    WidgetKind.FOOTBALL -> {
                                        // The login and register clicks are wired to the
                                        // constructor's onMatchClick and onFavoriteClick, and
                                        // error or empty reports go through a ModuleStateUpdater
                                        // bound to this view model and module.
                                        ShowPeltaVioModules(
                                            telemetry = actions,
                                            navController = navController,
                                            module = module,
                                            pageConfig = layout,
                                            isErrorOrEmptyModule = ModuleStateUpdater(vm, module),
                                            onLoginClick = onMatchClick,
                                            onRegisterClick = onFavoriteClick,
                                            gridConfig = grid.config,
                                            match = match,
                                            ticketing = vm.ticketingState.value.tickets.value,
                                            config = session.config,
                                            source = vm.source.value,
                                            initialTab = vm.initialTab,
                                            homeColor = vm.homeColor.value,
                                            awayColor = vm.awayColor.value,
                                            defaultColor = vm.backgroundColor.value,
                                            onSetLanguage = ApplyLanguageAction(vm, context),
                                            onExpandedChange = remember {
                                                // remember has no keys, so the first setter built
                                                // around dialogVisible is kept for this call site's
                                                // lifetime.
                                                BooleanStateSetter(
                                                    dialogVisible
                                                )
                                            }
                                        )
                                    }
                                    else -> {
                                        // expanded is read from expandedStates, and
                                        // toggleSelection writes to the same map, so both stay
                                        // keyed by randomHash. The block and menu consumers are
                                        // no-ops.
                                        ShowModule(
                                            tracker = actions,
                                            section = PageSectionMapper.toSectionName(layout),
                                            sportConfig = session.config,
                                            metadataCollections = layout.metadataCollections,
                                            navigator = navController,
                                            accountManager = tracker,
                                            module = module,
                                            loaded = vm.loaded,
                                            preset = layout.tabsConfig,
                                            pageConfig = layout,
                                            snack = snackbarHostState,
                                            onRefresh = onRefresh,
                                            expanded = expandedStates[module.preset.randomHash]
                                                ?: false,
                                            matchId = match?.id,
                                            stateMap = ModuleStateMapWriter(vm, module),
                                            toggleSelection = remember {
                                                // As with the dialog setter, one toggle action is
                                                // remembered without keys and reused.
                                                ToggleSelectionAction(
                                                    expandedStates
                                                )
                                            },
                                            showBlock = NoOpListConsumer,
                                            showMen = NoOpContentConsumer,
                                            onMatchClick = onMatchClick,
                                            grid = grid.config
                                        )

                                    }
                                }
                            }
                        }
                    }
                    // This runs SetGridsCoroutine on first composition and again whenever the
                    // number of layouts changes. A change in layout contents at the same size does
                    // not rerun it.
                    LaunchedEffect(vm.layouts.size) { SetGridsCoroutine(vm, layout)() }
                } else {
                    // Reached when no grid has any module, and retry uses the same load action as
                    // pull-to-refresh.
                    ErrorView(
                        error = UiError.EmptyState("module list empty"),
                        onTryAgain = LaunchLoadAction(vm))
                }
            }
        }

        // Match state observation
        val match = vm.selectedMatch.value

        // Only shown when a match is selected
        if (match != null) {
            // The match section is wrapped in the current color overrides, combined with the
            // session's accessibilityHeroFootball setting.
            val style = AppTheme.LocalColorsOverrides.current
            ColorLocals(
                overrides = style,
                override = vm.session.config.accessibilityHeroFootball
            )
            {
                // The content object is built and invoked at once inside the override scope,
                // receiving the shared dialog flag, the view model, the selected match and
                // onPrimaryAction.
                PeltaVioContentLambda(dialogVisible, vm, match, onPrimaryAction)()
            }


        }
    }
}

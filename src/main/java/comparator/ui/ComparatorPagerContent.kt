/*
 * Renders one page of the comparator pager and is passed to the pager as its page content. For the
 * given page index it takes that grid tab's modules and lays them out top to bottom in a column.
 * Comparator widgets go to ShowComparatorModules together with the shared first and second team,
 * ranking, stats and players states. Every other module goes to ShowModule with the page config
 * and its CTA selection flag. The caller owns all state and passes it in; this class only reads it
 * and seeds the CTA selection map.
 */
package comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.carousel.matches.Competition
import app.carousel.state.Colors
import app.carousel.state.Grid
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.carousel.state.WidgetKind
import app.config.Config
import app.football.players.Team
import app.login2.LoginManager
import app.module.ShowModule
import app.ui.action.ActionContent
import app.ui.utils.PageSectionMapper
import comparator.teams.ComparatorTeamsViewModel
import comparator.modules.ShowComparatorModules
import player.DetailPlayer
import stats2.TeamStatsInfo
import ui.state.ScreenState

internal class ComparatorPagerContent(
    private val screenData: Grid,
    private val ctaSelections: SnapshotStateMap<String, Boolean>,
    private val firstTeamState: MutableState<DetailPlayer?>,
    private val secondTeamState: MutableState<DetailPlayer?>,
    private val firstRankingState: MutableState<Team?>,
    private val secondRankingState: MutableState<Team?>,
    private val firstStatsState: MutableState<TeamStatsInfo?>,
    private val secondStatsState: MutableState<TeamStatsInfo?>,
    private val firstPlayersState: MutableState<Colors?>,
    private val secondPlayersState: MutableState<Colors?>,
    private val viewModel: ComparatorTeamsViewModel,
    private val navController: NavController?,
    private val accentColor: Color,
    private val snackbarHostState: SnackbarHostState,
    private val analyticsTracker: Competition?,
    private val showSheet: MutableState<Boolean>,
    private val showFilter: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val pageInfo: PageConfig,
    private val resources: AnalyticsTracker,
    private val eventTracker: Config,
    private val navigationHandler: LoginManager,
    private val hasSponsors: Boolean,
    private val onRetry: () -> Unit,
    private val onItemsChange: (List<ActionContent>) -> Unit,
    private val headerContent: (@Composable () -> Unit) -> Unit,
    private val footerContent: (@Composable () -> Unit) -> Unit,
    private val onClose: () -> Unit,
    private val onAction: (ScreenState?, String) -> Unit,
) : @Composable (PagerScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: PagerScope, page: Int) {
        // The page must be below gridTabsAreas.size, the count PageCountProvider reports, or the
        // indexing throws. A null gridArea gives null sections and an empty column.
        val sections = screenData.gridTabsAreas[page].gridArea?.modules
        Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            sections?.forEach { module ->
                if ((module.moduleType == ModuleType.WIDGET_CTA) &&
                    ctaSelections[module.preset.presetId] == null
                ) {
                    // The write happens only when the preset id has no entry, so it runs once per
                    // id. For example, an absent id "a" is set to false, and on later
                    // recompositions the lookup is non-null and the write is skipped.
                    ctaSelections[module.preset.presetId] = false
                }
                // Only modules whose type maps to WidgetKind.COMPARATOR use the comparator
                // renderer. All other types, CTA widgets included unless their kind is COMPARATOR,
                // fall through to the generic module.
                if (module.moduleType.widgetKind() == WidgetKind.COMPARATOR) {
                    // isLoading is read from the view model's state value during composition, so a
                    // change to it recomposes this call. isLast is fixed at false for every
                    // comparator module.
                    ShowComparatorModules(
                        navController = navController,
                        config = module,
                        accentColor = accentColor,
                        snackbarHostState = snackbarHostState,
                        onAction = ModuleStateCallback(module, onAction),
                        analyticsTracker = analyticsTracker,
                        firstTeamState = firstTeamState,
                        secondTeamState = secondTeamState,
                        firstRankingState = firstRankingState,
                        secondRankingState = secondRankingState,
                        firstStatsState = firstStatsState,
                        secondStatsState = secondStatsState,
                        firstPlayersState = firstPlayersState,
                        secondPlayersState = secondPlayersState,
                        isLoading = viewModel.isLoading.value,
                        isLast = false,
                        onSheetRequested = remember(showSheet, showFilter, showDialog, showError) {
                            // The remember is keyed on the four MutableState objects, not their
                            // values, so the handler is rebuilt only when a different state object
                            // is passed in.
                            ComparatorSheetTypeHandler(showSheet, showFilter, showDialog, showError)
                        }
                    )
                } else {
                    // The title depends only on pageInfo, so it is the same for every generic
                    // module on the page.
                    val finalTitle = PageSectionMapper.toSectionName(pageInfo)
                    // A missing entry and a false entry both give false here, so an unseeded
                    // preset shows as unselected.
                    val isChecked = ctaSelections[module.preset.presetId] ?: false
                    // onCtaToggle is remembered with no keys, so it keeps the ctaSelections map
                    // from its first composition. The footer wrapper is rebuilt only when the
                    // footerContent instance changes, and backgroundColor is always null.
                    ShowModule(
                        resources = resources,
                        title = finalTitle,
                        eventTracker = eventTracker,
                        pageConfig = pageInfo.metadataCollections,
                        navController = navController,
                        navigationHandler = navigationHandler,
                        config = module,
                        hasSponsors = hasSponsors,
                        fixturesTabs = pageInfo.tabsConfig,
                        pageInfo = pageInfo,
                        snackbarHostState = snackbarHostState,
                        onRetry = onRetry,
                        isCtaSelected = isChecked,
                        backgroundColor = null,
                        onSelect = ModuleStateCallback2(module, onAction),
                        onCtaToggle = remember { SelectionToggleLambda(ctaSelections) },
                        onItemCreated = onItemsChange,
                        headerContent = headerContent,
                        footerContent = remember(footerContent) { ComposableContentWrapper(footerContent) },
                        showCloseButton = onClose,
                        gridConfig = screenData.config
                    )
                }
            }
        }
    }
}

/*
 * Renders one lazy-list item of the comparator page as a column with a configured background that
 * wraps a CarouselView for a single module. Page, module, navigation and callback inputs arrive
 * through the constructor and are passed on to the carousel. A few small adapters are built during
 * composition to turn the carousel's callbacks into updates of shared state or calls to the
 * caller's handlers. Whether the section starts expanded is looked up from a shared map keyed by
 * the module's preset hash.
 */
package comparator.ui

import analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import app.carousel.state.Grid
import app.carousel.state.Module
import app.carousel.state.PageConfig
import app.config.Config
import app.login2.LoginManager
import app.module.CarouselView
import app.navigation4.hexToColor
import app.ui.action.ActionContent
import ui.state.ScreenState
import app.ui.utils.PageSectionMapper

class ComparatorModuleContentItem(
    private val backgroundColorHex: String,
    private val comparatorPage: PageConfig,
    private val expandedSections: SnapshotStateMap<String, Boolean>,
    private val viewModel: Module,
    private val filters: Grid,
    private val repository: AnalyticsTracker,
    private val clickHandler: Config,
    private val navController: NavController,
    private val preferences: LoginManager,
    private val showBottomBar: Boolean,
    private val snackbarHostState: SnackbarHostState,
    private val onRetry: () -> Unit,
    private val onActionsChanged: (List<ActionContent>) -> Unit,
    private val onTopContent: (@Composable () -> Unit) -> Unit,
    private val onBottomContent: (@Composable () -> Unit) -> Unit,
    private val onDismiss: () -> Unit,
    private val onModuleSelected: (ScreenState, String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // hexToColor can return null, so an unparseable background string falls back to a
        // transparent background.
        Column(
            modifier = Modifier.background(hexToColor(backgroundColorHex) ?: Color.Transparent),
        ) {
            val section = PageSectionMapper.toSectionName(comparatorPage)
            val metadataCollections = comparatorPage.metadataCollections
            val tabsConfig = comparatorPage.tabsConfig
            val randomHash = viewModel.preset.randomHash
            // Expansion is tracked per module by its preset randomHash, and a hash that is not yet
            // in the map reads as collapsed.
            val boolValue = expandedSections[randomHash] ?: false
            val grid = filters.config
            // This forwarder is not remembered, so it is rebuilt on every recomposition and always
            // wraps the current viewModel and onModuleSelected.
            val moduleIdForwarder = ModuleIdForwarder(viewModel, onModuleSelected)
            // remember has no keys here, so the updater is created once and keeps the
            // expandedSections map from the first composition for as long as the item stays
            // composed.
            val sectionExpandedUpdater = remember { ExpandedSectionUpdater(expandedSections) }
            // The key is onBottomContent, so a new lambda produces a new forwarder and an
            // unchanged lambda reuses the existing one.
            val bottomContentForwarder = remember(onBottomContent) { BottomContentForwarder(onBottomContent) }
            // The first thirteen arguments are positional, so their order must match
            // CarouselView's parameter list exactly.
            CarouselView(
                repository,
                section,
                clickHandler,
                metadataCollections,
                navController,
                preferences,
                viewModel,
                showBottomBar,
                tabsConfig,
                comparatorPage,
                snackbarHostState,
                onRetry,
                boolValue,
                // Passed by name from here on so the optional parameter before them keeps its default.
                onModuleStateChanged = moduleIdForwarder,
                onSectionExpanded = sectionExpandedUpdater,
                onActionsChanged = onActionsChanged,
                onTopContent = onTopContent,
                onBottomContent = bottomContentForwarder,
                onDismiss = onDismiss,
                gridConfig = grid,
            )
        }
    }
}

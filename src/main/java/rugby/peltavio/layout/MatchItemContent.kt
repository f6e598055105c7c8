package rugby.peltavio.layout

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.carousel.state.Grid
import app.carousel.state.Module
import app.carousel.state.ModuleType
import app.carousel.state.PageConfig
import app.carousel.state.WidgetKind
import app.effects.showCommonModule
import app.login2.LoginManager
import app.peltavio.showPeltaVioModules
import app.navigation4.hexToColor
import app.rugby.RugbyMatch
import app.ui.utils.PageSectionMapper

/**
 * Lamda that renders a single item in the PeltaVio layout
 *
 */
internal class MatchItemContent(private val items: List<Module>,
    private val selectedKeys: SnapshotStateMap<String, Boolean>,
    private val colorKey: String?,
    private val gridItem: Grid,
    private val state: RugbyPeltaVioLayoutViewModel,
    private val detailsParams: AnalyticsTracker,
    private val navController: NavController,
    private val section: PageConfig,
    private val onClick: () -> Unit,
    private val onLongClick: () -> Unit,
    private val viewState: LoginManager,
    private val snackbarHostState: SnackbarHostState,
    private val onAction: () -> Unit,
    private val context: Context
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * Renders the module at this index. Rugby widgets take the match center path, and every other
     * kind takes the common module path.
     */
    @Composable override fun invoke(scope: LazyItemScope, index: Int) {
        val module = items[index]

        val moduleType = module.moduleType
        val preset = module.preset

        // Registers each CTA widget's hash as unselected on first render, so HashKeyToggle's
        // clearing pass covers it. Existing entries are left unchanged.
        if (moduleType == ModuleType.WIDGET_CTA && selectedKeys[preset.randomHash] == null) {
            selectedKeys[preset.randomHash] = false
        }

        // The background falls back to transparent when the grid's color key yields no color. In
        // the common path, a hash with no entry counts as not expanded. The toggle is remembered,
        // so one instance survives recomposition.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(hexToColor(colorKey) ?: Color.Transparent),
            verticalArrangement = Arrangement.Top,
            content = {
                when (moduleType.widgetKind()) {
                    // Rugby widgets get sample match data and the view model's loading state, tab
                    // and team colors. Reading these values here recomposes the item when they
                    // change.
                    WidgetKind.RUGBY -> showPeltaVioModules(
                        detailsParams,
                        navController,
                        module,
                        section,
                        RugbyModuleCallback(state, module),
                        onClick,
                        onLongClick,
                        gridItem.config,
                        RugbyMatch.MatchSample.sample(),
                        state.session.config,
                        state.matchLoading.value,
                        state.initialTab,
                        state.homeColor.value,
                        state.awayColor.value,
                        state.accentColor.value,
                        RalriVelForm(state, context)
                    )
                    else -> showCommonModule(
                        tracker = detailsParams,
                        sectionName = PageSectionMapper.toSectionName(section),
                        config = state.session.config,
                        metadataCollections = section.metadataCollections,
                        navController = navController,
                        isRecaptchaMode = !viewState.isRecaptchaEnabled && viewState.getLoginType().isForm(),
                        module = module,
                        isHeaderVisible = state.isHeaderVisible,
                        tabsConfig = section.tabsConfig,
                        page = section,
                        snackbarHostState = snackbarHostState,
                        onAction = onAction,
                        expandedUsername = selectedKeys[preset.randomHash] == true,
                        onExpandToggled = ModuleStateUpdater(state, module),
                        onCheckButtonClicked = remember { HashKeyToggle(selectedKeys) },
                        gridConfig = gridItem.config,
                        onPlayerClick = onClick
                    )
                }
            }
        )
    }
}

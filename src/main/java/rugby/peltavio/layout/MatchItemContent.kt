/*
 * Draws one module of a grid inside a lazy list as a full-width column, choosing the renderer from
 * the widget kind of the module's type. Rugby widgets go to RugbyShowPeltaVioModules with values
 * read from the view model, and every other kind goes to showCommonModule. State reported by
 * either path reaches the view model through ModuleStateStorer or ModuleStateUpdater. CTA widgets
 * also register their preset hash in the shared selection map that HashKeyToggle later flips.
 */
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
import app.either.Either
import app.peltavio.RugbyShowPeltaVioModules
import app.navigation4.hexToColor
import app.rugby.RugbyMatch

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
) {
    /**
     * Called once per item composition with the lazy item scope and an index. The list builder
     * passes the grid's module count as the item count, so the index stays below items.size.
     */
    @Composable operator fun invoke(scope: LazyItemScope, index: Int) {
        val module = items[index]

        // The module type decides both the CTA check below and which renderer draws the item.
        val moduleType = module.moduleType
        val preset = module.preset

        // A CTA widget's preset hash is entered as unselected only when the map has no entry for
        // it yet. A true value set by a toggle therefore survives later recompositions, and the
        // toggle's clearing pass also covers this key.
        if (moduleType == ModuleType.WIDGET_CTA && selectedKeys[preset.randomHash] == null) {
            selectedKeys[preset.randomHash] = false
        }

        // A null colorKey leaves the background transparent; any other value is converted with
        // hexToColor.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorKey?.let { hexToColor(it) } ?: Color.Transparent),
            verticalArrangement = Arrangement.Top,
            content = {
                when (moduleType.widgetKind()) {
                    // Rugby widgets get the loaded match (null until it is there), the route's
                    // source and tab and the team colors. Reading these values here recomposes the
                    // item when they change.
                    WidgetKind.RUGBY -> RugbyShowPeltaVioModules(
                        detailsParams,
                        navController,
                        module,
                        section,
                        ModuleStateStorer(state, module),
                        onClick,
                        onLongClick,
                        gridItem.config,
                        (state.uiState.value.match as? Either.Right)?.value,
                        state.session.config,
                        state.source.value,
                        state.initialTab,
                        state.homeColor.value,
                        state.awayColor.value,
                        state.accentColor.value,
                        LocaleContextUpdater(state, context)
                    )
                    else -> showCommonModule(
                        telemetry = detailsParams,
                        config = state.session.config,
                        metaDataCollections = section.metadataCollections,
                        navController = navController,
                        showPreview = false,
                        module = module,
                        isEnabled = true,
                        preset = preset,
                        pageConfig = section,
                        snackbarHostState = snackbarHostState,
                        onAction = onAction,
                        isErrorOrEmptyModule = ModuleStateUpdater(state, module),
                        onLoginClick = onClick,
                        gridConfig = gridItem.config
                    )
                }
            }
        )
    }
}

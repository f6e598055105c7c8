/*
 * Fills a lazy list with the modules of a page, adding one items block per grid in grid order.
 * Before adding items, it writes the page title to the view model's search query. Each item is
 * keyed by module id, shares a null content type, and is drawn by a new MatchItemContent. That
 * MatchItemContent gets the grid's background color, the shared selection map and the callbacks.
 */
package rugby.peltavio.layout

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.navigation.NavController
import analytics.AnalyticsTracker
import app.carousel.state.PageConfig
import app.login2.LoginManager

/**
 * Lambda that builds the list of modules for PeltaVio layout
 */
internal class PeltaVioListBuilder(private val section: PageConfig,
    private val state: RugbyPeltaVioLayoutViewModel,
    private val selectedKeys: SnapshotStateMap<String, Boolean>,
    private val detailsParams: AnalyticsTracker,
    private val navController: NavController,
    private val onFirstAction: () -> Unit,
    private val onSecondAction: () -> Unit,
    private val viewState: LoginManager,
    private val snackbarHostState: SnackbarHostState,
    private val onRetry: () -> Unit,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        // This runs on every rebuild of the list content. A page with hideTitle set writes an
        // empty query; otherwise the query is the page name.
        state.searchQuery.value = if (section.hideTitle) "" else section.pageName

        if (section.grids.isNotEmpty()) {
            // Nothing is shown unless at least one grid has modules
            if (section.grids.any { it.modules.isNotEmpty() }) {
                // Once any grid has modules, every grid is added, and empty ones contribute zero
                // items. For example, grids of 3, 0 and 2 modules give 5 items.
                section.grids.forEach { grid ->
                    val colorKey = grid.config.styles.backgroundColor
                    // Keys must be unique across the whole list, so module ids may not repeat
                    // between grids, because Compose rejects duplicate lazy list keys.
                    lazyListScope.items(
                        count = grid.modules.size,
                        key = ItemKeyMapper(ModuleIdSelector, grid.modules),
                        contentType = ContentTypeMapper(NoKeyProvider.instance, grid.modules),
                        itemContent = { index -> MatchItemContent(
                            grid.modules,
                            selectedKeys,
                            colorKey,
                            grid,
                            state,
                            detailsParams,
                            navController,
                            section,
                            onFirstAction,
                            onSecondAction,
                            viewState,
                            snackbarHostState,
                            onRetry,
                            context
                        ).invoke(this, index) }
                    )
                }
            }
        }
    }
}

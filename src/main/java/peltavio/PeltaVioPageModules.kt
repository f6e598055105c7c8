package peltavio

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

/**
 * A module of the match page that is not the football header or content: drawn by the page
 * dispatch (app.module.ShowModule), under the argument names the match page passes. The match id
 * has no use there; the content consumer also collapses.
 */
@Composable
internal fun ShowModule(
    tracker: AnalyticsTracker,
    section: String,
    sportConfig: Config,
    metadataCollections: List<MetadataCollection>,
    navigator: NavController,
    accountManager: LoginManager,
    module: Module,
    loaded: Boolean,
    preset: Preset?,
    pageConfig: PageConfig,
    snack: SnackbarHostState,
    onRefresh: () -> Unit,
    expanded: Boolean,
    matchId: String?,
    stateMap: (ScreenState) -> Unit,
    toggleSelection: (String) -> Unit,
    showBlock: (List<ActionContent>) -> Unit,
    showMen: (@Composable () -> Unit) -> Unit,
    onMatchClick: () -> Unit,
    grid: GridConfig,
) = app.module.ShowModule(
    tracker, section, sportConfig, metadataCollections, navigator, accountManager, module, loaded, preset,
    pageConfig, snack, onRefresh, expanded, stateMap, toggleSelection, showBlock, showMen, showMen,
    onMatchClick, grid
)

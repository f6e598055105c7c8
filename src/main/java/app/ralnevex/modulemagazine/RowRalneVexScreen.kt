/*
 * Starts loading the module's magazine row, then passes the row state stored under
 * module.preset.combine(), with the module's header, empty state and callbacks, to
 * RowRalneVexDrawer.
 */
package app.ralnevex.modulemagazine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import app.carousel.state.PageTarget
import app.data.magazines.MagazineEntry
import app.magazine.GetRowMagazinesCoroutine
import app.magazine.RalneVexViewModel
import kotlinx.coroutines.launch
import ui.state.ScreenState

@Composable
fun RowRalneVexScreen(
    module: Module,
    viewModel: RalneVexViewModel = hiltViewModel(),
    isErrorOrEmptyModule:  (ScreenState?) -> Unit,
    onHeaderActionClick: (PageTarget?) -> Unit,
    onEmptyStateClick: () -> Unit,
    gridConfig: GridConfig,
    onMagazineClick: (MagazineEntry)-> Unit
) {

    // Keyed on Unit, the effect runs once when this enters composition, not on each recomposition;
    // the load runs in viewModelScope, so it can outlive this composable.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            GetRowMagazinesCoroutine(viewModel, module.preset)()
        }
    }

    // Until a state is stored under this key, the lookup yields null and the drawer gets null.
    val rowState = viewModel.rowStates[module.preset.combine()]

    RowRalneVexDrawer(
        uiRowState = rowState,
        moduleHeaderModel = module.moduleHeaderModel,
        gridConfig = gridConfig,
        isErrorOrEmptyModule = isErrorOrEmptyModule,
        onHeaderAction = onHeaderActionClick,
        onMagazineClick = onMagazineClick,
        emptyState = module.state?.empty,
        onEmptyStateClick = onEmptyStateClick,
    )
}

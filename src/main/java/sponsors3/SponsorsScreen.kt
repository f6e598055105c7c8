/*
 * Shows a module's sponsors drawer and starts the sponsor load when the screen first enters
 * composition.
 */
package sponsors3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.GridConfig
import app.carousel.state.Module
import kotlinx.coroutines.launch

@Composable
fun SponsorsScreen(
    module: Module,
    gridConfig: GridConfig,
    viewModel: SponsorsViewModel = hiltViewModel(),
) {
    // With a Unit key, the effect runs once per entry into composition, not on every
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        // With no categories, nothing is loaded and the drawer receives null.
        if (module.preset.categoryList.isNotEmpty()) {
            // The load runs in viewModelScope, so it keeps going even if this composable leaves
            // composition.
            viewModel.viewModelScope.launch {
                GetSponsorsContinuation(viewModel, module.preset).run()
            }
        }
    }
    // This reads with the same key the continuation writes, so the drawer recomposes when the
    // loading state and the result arrive.
    SponsorsDrawer(viewModel.uiStates[module.preset.combine()], gridConfig, module.info.title)
}

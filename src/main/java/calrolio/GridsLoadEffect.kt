/*
 * LaunchedEffect block that passes the captured layout's grids to checkModules, ignoring the
 * coroutine scope.
 */
package calrolio

import kotlinx.coroutines.CoroutineScope
import app.carousel.state.PageConfig

class GridsLoadEffect(
    private val viewModel: CalroLioViewModel,
    private val layout: PageConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkModules(grids = layout.grids)
    }
}

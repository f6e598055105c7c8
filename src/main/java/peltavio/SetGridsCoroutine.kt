/*
 * Suspending callback that passes the page config's grids to the view model's module check. The
 * CoroutineScope it receives is not used.
 */
package peltavio

import app.carousel.state.PageConfig
import kotlinx.coroutines.CoroutineScope

class SetGridsCoroutine(
    private val viewModel: PeltaVioLayoutViewModel,
    private val pageConfig: PageConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val grids = pageConfig.grids
        viewModel.checkModules(grids = grids)
    }
}

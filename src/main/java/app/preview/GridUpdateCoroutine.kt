/*
 * Suspendable callback that passes the captured page config's grids to the view model's module
 * check; the scope argument is ignored.
 */
package app.preview

import app.carousel.state.PageConfig
import kotlinx.coroutines.CoroutineScope

class GridUpdateCoroutine(
    private val viewModel: PreviewAppViewModel,
    private val state: PageConfig
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.checkModules(state.grids)
    }
}

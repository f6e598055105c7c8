/*
 * Effect block that passes the page config's grids to viewModel.resolveTabBrandings, but only when
 * the grids are non-empty and the comparator type is teams.
 */
package comparator.ui

import app.carousel.state.PageConfig
import app.carousel.state.ComparatorType
import app.carousel.state.getType
import kotlinx.coroutines.CoroutineScope

class TeamListLoadCoroutine(
    val data: PageConfig?,
    val viewModel: ComparatorPageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val grids = data?.grids

        // A missing config, missing grids or an empty list ends the effect without any call.
        if (grids == null || grids.isEmpty() == true) return

        if (viewModel.comparatorType == ComparatorType.TEAMS.getType()) {
            viewModel.resolveTabBrandings(data?.grids ?: emptyList())
        }
    }
}

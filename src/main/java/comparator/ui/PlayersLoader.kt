/*
 * Copies the grids of a page config into the screen state, but only when the screen compares
 * players and the config has at least one grid.
 */
package comparator.ui

import app.carousel.state.ComparatorType
import app.carousel.state.getType
import app.carousel.state.PageConfig

class PlayersLoader(
    val result: PageConfig?,
    val viewModel: ComparatorScreenState,
) {


    fun load() {
        if (result?.grids != null && result.grids.isNotEmpty()) {
            if (viewModel.comparatorType == ComparatorType.PLAYERS.getType()) {
                viewModel.setGrids(result?.grids ?: emptyList())
            }


        }

    }
}

/*
 * Passes the page config's current grids to the view model's checkModules when invoked.
 */
package app.module

import app.carousel.state.PageConfig

class LoadGrids(
    private val viewModel: GenericScreenViewModel,
    private val gridsState: PageConfig
) {
    operator fun invoke(){
        val grids = gridsState.grids
        viewModel.checkModules(grids = grids)
    }
}

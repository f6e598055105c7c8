/*
 * Stores each reported screen state in the view model's modules map under this module's id.
 */
package rugby.peltavio.layout

import app.carousel.state.Module
import ui.state.ScreenState

class ModuleStateStorer(
    private val viewModel: RugbyPeltaVioLayoutViewModel,
    private val module: Module
) : (ScreenState) -> Unit {

    override fun invoke(moduleState: ScreenState) {
        viewModel.modules[module.id] = moduleState
    }
}

/*
 * Callback that stores each reported ScreenState in the view model's modules map, keyed by this
 * module's id.
 */
package peltavio

import app.carousel.state.Module
import ui.state.ScreenState

class ModuleStateMapWriter(
    private val viewModel: PeltaVioLayoutViewModel,
    private val module: Module
) : (ScreenState) -> Unit {
    override fun invoke(moduleState: ScreenState) {
        viewModel.modules[module.id] = moduleState
    }
}

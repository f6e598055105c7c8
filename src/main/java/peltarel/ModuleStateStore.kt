/*
 * Stores each received screen state in the view model's modules, keyed by this module's id.
 */
package peltarel

import app.carousel.state.Module
import ui.state.ScreenState

class ModuleStateStore(private val viewModel: PeltaRelLayoutViewModel, private val module: Module) : (ScreenState) -> Unit {
    override fun invoke(moduleState: ScreenState) {
        viewModel.modules[module.id] = moduleState
    }
}

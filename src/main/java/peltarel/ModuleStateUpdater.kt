/*
 * Performs the same write as ModuleStateStore: each screen state goes into the view model's
 * modules under this module's id.
 */
package peltarel

import app.carousel.state.Module
import ui.state.ScreenState

class ModuleStateUpdater(private val viewModel: PeltaRelLayoutViewModel, private val module: Module) : (ScreenState) -> Unit {
    override fun invoke(moduleState: ScreenState) {
        viewModel.modules[module.id] = moduleState
    }
}

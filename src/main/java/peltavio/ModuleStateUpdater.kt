/*
 * Behaves the same as ModuleStateMapWriter: it records each reported ScreenState under the
 * module's id in the view model's modules.
 */
package peltavio

import app.carousel.state.Module
import ui.state.ScreenState

class ModuleStateUpdater(
    private val viewModel: PeltaVioLayoutViewModel,
    private val module: Module
) : (ScreenState) -> Unit {
    override fun invoke(moduleState: ScreenState) {
        viewModel.modules[module.id] = moduleState
    }
}

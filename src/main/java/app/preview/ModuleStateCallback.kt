/*
 * Stores each reported screen state in the view model's modules map under this module's id,
 * overwriting earlier values.
 */
package app.preview

import app.carousel.state.Module
import ui.state.ScreenState

class ModuleStateCallback(
    private val viewModel: PreviewAppViewModel,
    private val module: Module
) : (ScreenState) -> Unit {

    override fun invoke(moduleState: ScreenState) {
        viewModel.modules[module.id] = moduleState
    }
}

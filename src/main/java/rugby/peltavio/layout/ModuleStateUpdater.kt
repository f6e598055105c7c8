/*
 * Records a module's reported screen state in the view model's modules map under its id, replacing
 * any earlier value.
 */
package rugby.peltavio.layout

import app.carousel.state.Module
import ui.state.ScreenState

/**
 * Lambda that updates the module state
 **/
internal class ModuleStateUpdater(
    private val state: RugbyPeltaVioLayoutViewModel,
    private val module: Module
) : (ScreenState) -> Unit {
    override fun invoke(moduleState: ScreenState) {
        state.modules[module.id] = moduleState
    }
}

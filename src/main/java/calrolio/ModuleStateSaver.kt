/*
 * Stores a module's reported screen state by module id, overwriting earlier reports.
 */
package calrolio

import app.carousel.state.Module
import ui.state.ScreenState

class ModuleStateSaver(val state: CalroLioViewModel, val module: Module) : (ScreenState) -> Unit {
    override fun invoke(moduleState: ScreenState) {
        state.moduleStates[module.id] = moduleState
    }


}

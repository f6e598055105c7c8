package calrolio

import app.carousel.state.Module
import ui.state.ScreenState

// Stores the state reported by a module under that module's id.
class ModuleStateSetter(
    private val viewModel: CalroLioViewModel,
    private val module: Module,
) : (ScreenState) -> Unit {
    /**
     * Keyed by module id, so a module's newer report replaces its earlier one.
     */
    override fun invoke(moduleState: ScreenState) {
        viewModel.moduleStates[module.id] = moduleState
    }
}

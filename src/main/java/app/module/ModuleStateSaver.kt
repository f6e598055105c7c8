package app.module

import app.carousel.state.Module
import ui.state.ScreenState

/**
 * Lambda that stores a module's reported state in the screen's module state map.
 *
 * [viewModel] — The screen ViewModel that owns [GenericScreenViewModel.moduleStates].
 *
 * [widgetConfig] — The module configuration whose [Module.id]
 * serves as the key for storing the state.
 */
class ModuleStateSaver(
    private val viewModel: GenericScreenViewModel,
    private val widgetConfig: Module
) : (ScreenState) -> Unit {
    override fun invoke(moduleState: ScreenState) {
        // Keyed by module id, so a later state from the same module replaces the earlier one.
        viewModel.moduleStates.put(widgetConfig.id, moduleState)
    }
}
